/*
 * Checked exception that carries only a message, thrown when a page cannot be fetched.
 */
package webapp.shangru.project.com.crawler.bean;

/*
 * 爬取失败时抛出的异常.
 */
public class CommonException extends Exception {
	private static final long serialVersionUID = 1L;

	public CommonException(String message) {
		super(message);
	}
}

/*
 * Holds the fields shared by every scraped item: a numeric type code, a title and a content
 * string. Subclasses add their own fields on top of these.
 */
package webapp.shangru.project.com.crawler.bean;

/*
 * News/Club/Sponsor/Committee一条信息的公共父类.
 */
public class BaseItem {
	private int id;
	private int newsType;
	private String title;
	private String content;

	public int getId() {
		return id;
	}

	public int getNewsType() {
		return newsType;
	}

	public void setNewsType(int newsType) {
		this.newsType = newsType;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}
}

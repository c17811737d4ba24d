/*
 * Carries the Blog list built by ItemBiz.convertToList, storing the list reference it is given.
 */
package webapp.shangru.project.com.crawler.bean;

import java.util.List;

public class BlogDTO {
	private List<Blog> blogList;

	public List<Blog> getBlogs() {
		return blogList;
	}

	public void setBlog(List<Blog> blogList) {
		this.blogList = blogList;
	}
}

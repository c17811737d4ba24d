/*
 * Adds a link and a display date, both kept as raw strings, to the shared item fields. toString
 * prints every field, the inherited ones included.
 */
package webapp.shangru.project.com.crawler.bean;

/*
 * 记录News/New Student一条信息的实体类.
 */
public class NewsItem extends BaseItem {
	private String link;
	/**
	 * Kept as text exactly as shown on the page, for example "May 14, 2016" in the tests.
	 */
	private String date;

	public String getLink() {
		return link;
	}

	public void setLink(String link) {
		this.link = link;
	}

	public String getDate() {
		return date;
	}

	public void setDate(String date) {
		this.date = date;
	}

	@Override
	public String toString() {
		return new StringBuilder("Item [id=").append(getId()).append(", newsType=").append(getNewsType())
				.append(", title=").append(getTitle()).append(", link=").append(getLink()).append(", date=")
				.append(getDate()).append(", content=").append(getContent()).append("]").toString();
	}
}

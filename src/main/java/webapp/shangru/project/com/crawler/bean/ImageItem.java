/*
 * Adds an image source link to the shared BaseItem fields so club, committee and sponsor entries
 * can carry a picture; toString prints id, type, title and link but not content.
 */
package webapp.shangru.project.com.crawler.bean;

/*
 * 统一记录Club/Sponsor/Committee一条信息的实体类.
 */
public class ImageItem extends BaseItem {
	private String imgLink;

	public String getImgLink() {
		return imgLink;
	}

	public void setImgLink(String imgLink) {
		this.imgLink = imgLink;
	}

	@Override
	public String toString() {
		return new StringBuilder("Item [id=").append(getId()).append(", newsType=").append(getNewsType())
				.append(", title=").append(getTitle()).append(", imgLink=").append(getImgLink()).append("]")
				.toString();
	}
}

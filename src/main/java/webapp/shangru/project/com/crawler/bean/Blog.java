/*
 * Holds one piece of a parsed blog page (a title, a category, a content fragment or an image link)
 * with a BlogElement code saying which field is filled. setCategory and setImageLink set that code
 * themselves. setTitle and setContent do not, so callers pair them with setType.
 */
package webapp.shangru.project.com.crawler.bean;

/**
 * Title:Blog Class 表示博客的实体，包含：标题/分类/内容/图片链接
 */
@SuppressWarnings("all")
public class Blog {
	/**
	 * Type codes stored in elementType, one per kind of field a Blog can carry.
	 */
	public interface BlogElement {
		static final int TITLE = 1;
		static final int CATEGORY = 2;
		static final int CONTENT = 3;
		static final int IMG = 4;
	}

	private String title = null;
	private String category = null;
	private String content = null;
	private String imgLink = null;
	/**
	 * Stays 0 until setCategory, setImageLink or setType assigns a BlogElement code.
	 */
	private int elementType;

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getCategory() {
		return category;
	}

	public void setCategory(String category) {
		this.category = category;
		// Tags the piece as a category; a later setType call overwrites this.
		this.elementType = BlogElement.CATEGORY;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public String getImageLink() {
		return imgLink;
	}

	public void setImageLink(String imgLink) {
		this.imgLink = imgLink;
		this.elementType = BlogElement.IMG;
	}

	public int getType() {
		return this.elementType;
	}

	public void setType(int elementType) {
		this.elementType = elementType;
	}

	@Override
	public String toString() {
		return new StringBuilder("News [title=").append(title).append(", category=").append(category).append(", content=")
				.append(content).append(", imgLink=").append(imgLink).append(", elementType=").append(elementType)
				.append("]").toString();
	}
}

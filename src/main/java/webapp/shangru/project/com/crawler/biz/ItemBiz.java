/*
 * Fetches pages through URLUtil and DataUtil, parses them with Jsoup, and turns them into item
 * lists or lists of blog pieces. getItems gets the listing address for a type code, downloads and
 * parses it, then passes the document to a parser for that page layout, which appends to the list
 * it is given. An unknown code still fetches the default news listing, but no parser runs, so the
 * list comes back empty. convertToList splits one blog post into ordered Blog pieces: the title,
 * the category, then text runs and images from the post body. Every parser depends on fixed class
 * and tag names, and get(0) on a missing one throws.
 */
package webapp.shangru.project.com.crawler.biz;

import java.util.ArrayList;
import java.util.List;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Node;
import org.jsoup.nodes.TextNode;
import org.jsoup.select.Elements;

import webapp.shangru.project.com.crawler.bean.BaseItem;
import webapp.shangru.project.com.crawler.bean.Blog;
import webapp.shangru.project.com.crawler.bean.BlogDTO;
import webapp.shangru.project.com.crawler.bean.CommonException;
import webapp.shangru.project.com.crawler.bean.ImageItem;
import webapp.shangru.project.com.crawler.bean.NewsItem;
import webapp.shangru.project.com.crawler.dukecssa.DataUtil;
import webapp.shangru.project.com.crawler.dukecssa.URLUtil;

public class ItemBiz {
	/**
	 * 按照请求的类型，调用不同的处理方法
	 * 
	 * @param newsType
	 * @return
	 * @throws CommonException
	 */
	@SuppressWarnings("all")
	public List<BaseItem> getItems(int newsType) throws CommonException {
		String urlStr = URLUtil.generateURL(newsType);
		String htmlStr = DataUtil.getData(urlStr);

		Document doc = Jsoup.parse(htmlStr);
		List<BaseItem> newsItemList = new ArrayList<BaseItem>();
		// Placeholders only: each parser assigns its own item and eles parameters, so these values
		// are never read.
		BaseItem item = null;
		Elements eles = null;

		// News and new-student pages share one layout, so both cases fall through to the same
		// parser.
		switch (newsType) {
		case URLUtil.NEWS_TYPE_NEWS:
		case URLUtil.NEWS_TYPE_NEWSTUDENTS:
			generateNewsOrNewStudentInfo(newsType, doc, newsItemList, item, eles);
			break;

		case URLUtil.NEWS_TYPE_CLUBS:
			generateClubInfo(newsType, doc, newsItemList, item, eles);
			break;

		case URLUtil.NEWS_TYPE_COMMITTEE:
			generateCommitteeInfo(newsType, doc, newsItemList, item, eles);
			break;

		case URLUtil.NEWS_TYPE_SPONSORS:
			generateSponsorInfo(newsType, doc, newsItemList, item, eles);
			break;

		default:
			break;
		}

		return newsItemList;
	}

	/**
	 * 将一个blog对应的URL上的HTML标签转化为对应的类
	 * 
	 * @param urlStr
	 * @return
	 * @throws CommonException
	 */
	public BlogDTO convertToList(String urlStr) throws CommonException {
		Blog line = null;
		BlogDTO blogDTO = new BlogDTO();
		List<Blog> blogList = new ArrayList<Blog>();
		String htmlStr = DataUtil.getData(urlStr);

		Document doc = Jsoup.parse(htmlStr);
		// Only the first element with each class is used; a page lacking it throws here.
		Element title = doc.getElementsByClass("post-title").get(0);
		line = new Blog();
		line.setTitle(title.text());
		// setTitle leaves the type at 0, so it is tagged here explicitly.
		line.setType(Blog.BlogElement.TITLE);
		blogList.add(line);

		Element category = doc.getElementsByClass("cats").get(0);
		line = new Blog();
		line.setCategory(category.text());
		blogList.add(line);

		// Example: a child <p>Hi<b>x</b><img src="a"></p> buffers "Hi" and "<b>x</b>", then the
		// img flushes them as one CONTENT piece and adds an IMG piece for a.
		Element contentEle = doc.getElementsByClass("post-content").get(0);
		Elements childrenEles = contentEle.children();
		for (Element ele : childrenEles) {
			// A new buffer for each child of the post body, so text never carries over from one
			// paragraph to the next.
			StringBuilder sb = new StringBuilder();
			for (Node node : ele.childNodes()) {
				if (node instanceof Element) {
					// The helpers only reassign their own copy of line; every piece they add is a
					// new Blog, and this method's line is left unchanged.
					addImgAndText(node, line, sb, blogList);
				}

				if (node instanceof TextNode) {
					addText(node, line, sb, blogList);
				}
			}
		}
		blogDTO.setBlog(blogList);
		return blogDTO;
	}

	private void generateNewsOrNewStudentInfo(int newsType, Document doc, List<BaseItem> newsItemList, BaseItem item,
			Elements eles) {
		// Each element whose class attribute contains "column half" is one entry; its first h2,
		// time and excerpt elements supply the fields, and a missing one throws.
		eles = doc.getElementsByAttributeValueContaining("class", "column half");
		for (int i = 0; i < eles.size(); i++) {
			item = new NewsItem();
			Element ele = eles.get(i);
			Element title = ele.getElementsByTag("h2").get(0);
			// The link is read from the first element child of the heading.
			Element href = title.child(0);
			Element date = ele.getElementsByTag("time").get(0);
			Element content = ele.getElementsByClass("excerpt").get(0);

			item.setNewsType(newsType);
			item.setTitle(title.text());
			((NewsItem) item).setLink(href.attr("href"));
			((NewsItem) item).setDate(date.text());
			item.setContent(content.text());
			newsItemList.add(item);
		}
	}

	@SuppressWarnings("all")
	private void generateClubInfo(int newsType, Document doc, List<BaseItem> newsItemList, BaseItem item,
			Elements eles) {
		// The i-th heading is paired with the i-th alignnone image by position, so fewer images
		// than headings throws.
		eles = doc.getElementsByTag("h2");
		Elements imgEles = doc.getElementsByClass("alignnone");

		for (int i = 0; i < eles.size(); i++) {
			item = new ImageItem();
			// For a heading "Chess Club", the search below uses "Chess"; jsoup's :contains ignores
			// case.
			Element title = eles.get(i);
			Element img = imgEles.get(i);
			// The paragraph holding the heading's first word; none gives empty content.
			String content = doc.select("div.post-content p:contains(" + title.text().split(" ")[0] + ")").eq(0)
					.text();

			item.setNewsType(newsType);
			item.setTitle(title.text());
			((ImageItem) item).setImgLink(img.attr("src"));
			item.setContent(content);
			newsItemList.add(item);
		}
	}

	@SuppressWarnings("all")
	private void generateCommitteeInfo(int newsType, Document doc, List<BaseItem> newsItemList, BaseItem item,
			Elements eles) {
		eles = doc.getElementsByClass("post-content");
		// Paragraphs from the non-blockquote children of divs inside the first post-content block.
		Elements memberEles = eles.get(0).select("div > *").not("blockquote").select("p");

		// Paragraphs are read in pairs: the image at i, the name at i+1. The size-3 bound leaves
		// out the last three, so 9 paragraphs give i = 0, 2, 4 (three members) and fewer than 4
		// give none.
		for (int i = 0; i < memberEles.size() - 3; i += 2) {
			item = new ImageItem();
			item.setNewsType(newsType);

			item.setTitle(memberEles.get(i + 1).text());
			((ImageItem) item).setImgLink(memberEles.get(i).getElementsByClass("alignnone").get(0).attr("src"));
			newsItemList.add(item);
		}
	}

	@SuppressWarnings("all")
	private void generateSponsorInfo(int newsType, Document doc, List<BaseItem> newsItemList, BaseItem item,
			Elements eles) {
		eles = doc.getElementsByClass("post-content");
		Elements sponsorEles = eles.get(0).getElementsByTag("p");

		// Every paragraph counts as one sponsor logo with the fixed title "Sponsor"; a paragraph
		// with no alignnone element throws.
		for (int i = 0; i < sponsorEles.size(); i++) {
			item = new ImageItem();
			item.setNewsType(newsType);

			item.setTitle("Sponsor");
			((ImageItem) item).setImgLink(sponsorEles.get(i).getElementsByClass("alignnone").get(0).attr("src"));
			newsItemList.add(item);
		}
	}

	/**
	 * Appends a CONTENT piece. The reassignment of line stays local, so the caller's reference is
	 * not changed.
	 */
	private void addContent(Blog line, String str, List<Blog> blogList) {
		line = new Blog();
		line.setType(Blog.BlogElement.CONTENT);
		line.setContent(str);
		blogList.add(line);
	}

	/**
	 * An img first flushes any buffered text as a CONTENT piece, then adds its src as an IMG
	 * piece. Any other element's full HTML joins the buffer.
	 */
	private void addImgAndText(Node node, Blog line, StringBuilder sb, List<Blog> blogList) {
		if (((Element) node).tagName().equals("img")) {
			if (!sb.toString().equals("")) {
				addContent(line, sb.toString(), blogList);
				// Clearing after the flush stops the same text from being added again by a later
				// flush.
				sb.setLength(0);
			}

			line = new Blog();
			line.setImageLink(((Element) node).attr("src"));
			blogList.add(line);
		} else {
			sb.append(((Element) node).outerHtml());
			// Buffered text at the end of a paragraph has no img after it to flush it, so the last
			// sibling flushes it here.
			if (node.nextSibling() == null) {
				addContent(line, sb.toString(), blogList);
			}
		}
	}

	/**
	 * Skips empty text. Otherwise it buffers the text and flushes on the last sibling, the same
	 * way addImgAndText handles a non-img element.
	 */
	private void addText(Node node, Blog line, StringBuilder sb, List<Blog> blogList) {
		if (!((TextNode) node).text().equals("")) {
			sb.append(((TextNode) node).text());
			if (node.nextSibling() == null) {
				addContent(line, sb.toString(), blogList);
			}
		}
	}
}

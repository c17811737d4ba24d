/*
 * Maps a crawl type code from 1 to 5 to the listing page fetched for it; any other code falls back
 * to the news listing. ItemBiz.getItems uses the same codes to pick its parser, so a new type
 * needs a constant, a case here and a case there.
 */
package webapp.shangru.project.com.crawler.dukecssa;

/**
 * 根据参数(int代表爬取的新闻类型)，返回URL地址.
 *
 */

public class URLUtil {
	/* 存储需要爬取的URL对应的常量(网址入口) */
	public static final String NEWS_LIST_URL = "http://www.student-club.example/";
	/**
	 * One listing page per type code below; generateURL returns these constants unchanged.
	 */
	public static final String NEWS_LIST_URL_NEWS = "http://www.student-club.example/testweb/";
	public static final String NEWS_LIST_URL_NEWSTUDENTS = "http://www.student-club.example/testweb/img/newstudents/";
	public static final String NEWS_LIST_URL_CLUBS = "http://www.student-club.example/testweb/clubs/";
	public static final String NEWS_LIST_URL_COMMITTEE = "http://www.student-club.example/testweb/committees-2014-2015/";
	public static final String NEWS_LIST_URL_SPONSORS = "http://www.student-club.example/testweb/sponsors/";

	/*-----------------------------------------------------------------*/

	/* 存储爬取类型的常量 */
	public static final int NEWS_TYPE_NEWS = 1;
	/**
	 * Used as case labels here and in ItemBiz.getItems, so they must stay distinct.
	 */
	public static final int NEWS_TYPE_NEWSTUDENTS = 2;
	public static final int NEWS_TYPE_CLUBS = 3;
	public static final int NEWS_TYPE_COMMITTEE = 4;
	public static final int NEWS_TYPE_SPONSORS = 5;

	/*-----------------------------------------------------------------*/

	public static String generateURL(int newsType) {
		// Every branch, the default included, assigns a listing address, so this starting value is
		// never returned.
		String urlStr = new String();

		switch (newsType) {
		case NEWS_TYPE_NEWS:
			urlStr = NEWS_LIST_URL_NEWS;
			break;
		case NEWS_TYPE_NEWSTUDENTS:
			urlStr = NEWS_LIST_URL_NEWSTUDENTS;
			break;

		case NEWS_TYPE_CLUBS:
			urlStr = NEWS_LIST_URL_CLUBS;
			break;

		case NEWS_TYPE_COMMITTEE:
			urlStr = NEWS_LIST_URL_COMMITTEE;
			break;

		case NEWS_TYPE_SPONSORS:
			urlStr = NEWS_LIST_URL_SPONSORS;
			break;

		// 默认爬的是NewsType
		default:
			// For example, generateURL(0) and generateURL(6) both return the news listing.
			urlStr = NEWS_LIST_URL_NEWS;
			break;
		}
		return urlStr;
	}
}

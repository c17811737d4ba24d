/*
 * JUnit tests that run the crawler against live pages and print the results instead of asserting
 * on them. testBlog splits one blog post into Blog pieces, and testItemList calls getItems for
 * each of the five type codes in turn. A CommonException is printed and swallowed, so it does not
 * fail a test. An unchecked exception from a page missing an expected element does fail it.
 */
package webapp.shangru.project.com.crawler.test;

import java.util.List;

import webapp.shangru.project.com.crawler.bean.BaseItem;
import webapp.shangru.project.com.crawler.bean.Blog;
import webapp.shangru.project.com.crawler.bean.BlogDTO;
import webapp.shangru.project.com.crawler.bean.CommonException;
import webapp.shangru.project.com.crawler.biz.ItemBiz;
import webapp.shangru.project.com.crawler.dukecssa.URLUtil;

/**
 * @category 服务端测试类
 * @1、将一个blog对应的URL上的HTML标签转化为对应的类
 * 
 * @2、读取Blog页面信息形成list方法
 *
 */

public class Test {
	/**
	 * @category 读取Blog页面信息形成list方法
	 */
	@org.junit.Test
	public void testBlog() {
		ItemBiz biz = new ItemBiz();
		try {
			// Needs network access. Each printed line shows a piece's elementType: 1 title, 2
			// category, 3 content, 4 image.
			BlogDTO blogDTO = biz.convertToList("http://www.student-club.example/testweb/2016/05/14/cyds/");
			List<Blog> blogList= blogDTO.getBlogs();
			for (Blog blog : blogList) {
				// 转化输出
				System.out.println(blog);
			}
			System.out.println("---------------------------");
		} catch (CommonException e) {
			e.printStackTrace();
		}
	}

	/**
	 * @category 读取首页/New Student/Clubs/Committees/Sponsors各自信息形成list方法
	 */
	@org.junit.Test
	public void testItemList() {
		ItemBiz biz = new ItemBiz();
		List<BaseItem> list = null;

		// All five fetches share one try, so an exception on an early type skips the later ones.
		try {
			// 记录 首页数据
			list = biz.getItems(URLUtil.NEWS_TYPE_NEWS);
			for (BaseItem item : list) {
				System.out.println(item);
			}
			System.out.println("---------------------------");

			// 记录New Student数据
			list = biz.getItems(URLUtil.NEWS_TYPE_NEWSTUDENTS);
			for (BaseItem item : list) {
				System.out.println(item);
			}
			System.out.println("---------------------------");

			// 记录Clubs数据
			list = biz.getItems(URLUtil.NEWS_TYPE_CLUBS);
			for (BaseItem item : list) {
				System.out.println(item);
			}
			System.out.println("---------------------------");

			// 记录Committees数据
			list = biz.getItems(URLUtil.NEWS_TYPE_COMMITTEE);
			for (BaseItem item : list) {
				System.out.println(item);
			}
			System.out.println("---------------------------");

			// 记录Sponsors数据
			list = biz.getItems(URLUtil.NEWS_TYPE_SPONSORS);
			for (BaseItem item : list) {
				System.out.println(item);
			}
			System.out.println("---------------------------");
		} catch (CommonException e) {
			e.printStackTrace();
		}
	}
}

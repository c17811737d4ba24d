/*
 * Runs ItemBiz end to end against HTML files served by a local HttpServer, which the JVM uses as
 * its HTTP proxy, so requests to the site's host are answered from disk. Each category test
 * renders the items through describe and compares one string, which checks order, type codes and
 * null fields at once. The server and the proxy properties are set once before all tests and
 * removed after them.
 */
package webapp.shangru.project.com.crawler.biz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Paths;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.sun.net.httpserver.HttpServer;

import site.StudentClubSite;
import webapp.shangru.project.com.crawler.bean.BaseItem;
import webapp.shangru.project.com.crawler.bean.Blog;
import webapp.shangru.project.com.crawler.bean.CommonException;
import webapp.shangru.project.com.crawler.bean.ImageItem;
import webapp.shangru.project.com.crawler.bean.NewsItem;
import webapp.shangru.project.com.crawler.dukecssa.URLUtil;

public class ItemBizTest {
	private static HttpServer site;
	private final ItemBiz biz = new ItemBiz();

	@BeforeClass
	public static void startSite() throws Exception {
		// Port 0 lets the system pick a free port, and the chosen port is read back for the proxy
		// setting.
		site = StudentClubSite.start(0, Paths.get("stubs/pages"));
		// HttpURLConnection honours these properties, so every fetch in the tests reaches the
		// local server instead of the network.
		System.setProperty("http.proxyHost", "localhost");
		System.setProperty("http.proxyPort", String.valueOf(site.getAddress().getPort()));
	}

	@AfterClass
	public static void stopSite() {
		// The proxy properties are cleared before the server stops, so later code in the same JVM
		// does not send requests to a closed port.
		System.clearProperty("http.proxyHost");
		System.clearProperty("http.proxyPort");
		site.stop(0);
	}

	/**
	 * Writes one line per item: type|title|link|date| for a NewsItem, or type|title|imgLink|
	 * otherwise, followed by the content. A null field prints as "null", and any item that is not
	 * a NewsItem is assumed to be an ImageItem.
	 */
	private static String describe(List<BaseItem> items) {
		StringBuilder sb = new StringBuilder();
		for (BaseItem item : items) {
			sb.append(item.getNewsType()).append('|').append(item.getTitle()).append('|');
			if (item instanceof NewsItem) {
				sb.append(((NewsItem) item).getLink()).append('|').append(((NewsItem) item).getDate()).append('|');
			} else {
				sb.append(((ImageItem) item).getImgLink()).append('|');
			}
			sb.append(item.getContent()).append('\n');
		}
		return sb.toString();
	}

	@Test
	public void news() throws CommonException {
		assertEquals("1|Spring Gala|/testweb/2016/05/14/cyds/|May 14, 2016|Our spring gala drew 300 guests.\n"
				+ "1|Hiking Trip|/testweb/2016/04/02/hike/|April 2, 2016|Twenty members hiked the Eno River trail.\n",
				describe(biz.getItems(URLUtil.NEWS_TYPE_NEWS)));
	}

	@Test
	public void newStudents() throws CommonException {
		assertEquals("2|Airport Pickup|/testweb/2016/08/01/pickup/|August 1, 2016|Sign up for a ride from the airport.\n"
				+ "2|Housing Guide|/testweb/2016/08/10/housing/|August 10, 2016|Where new students live near campus.\n",
				describe(biz.getItems(URLUtil.NEWS_TYPE_NEWSTUDENTS)));
	}

	@Test
	public void clubs() throws CommonException {
		// The last club has empty content, so its line ends in an empty field rather than "null".
		assertEquals("3|Chess Club|/img/chess.jpg|Chess players meet every Friday.\n"
				+ "3|Dance Team|/img/dance.jpg|Dance practice is on Sundays.\n"
				+ "3|Film Society|/img/film.jpg|Film screenings run monthly.\n"
				+ "3|Ultimate Frisbee|/img/frisbee.jpg|\n",
				describe(biz.getItems(URLUtil.NEWS_TYPE_CLUBS)));
	}

	@Test
	public void committee() throws CommonException {
		// Committee and sponsor items carry no content, so the text null is appended.
		assertEquals("4|Amy Lee, President|/img/lee.jpg|null\n" + "4|Bo Wang, Treasurer|/img/wang.jpg|null\n",
				describe(biz.getItems(URLUtil.NEWS_TYPE_COMMITTEE)));
	}

	@Test
	public void sponsors() throws CommonException {
		assertEquals("5|Sponsor|/img/bookstore.png|null\n" + "5|Sponsor|/img/noodles.png|null\n",
				describe(biz.getItems(URLUtil.NEWS_TYPE_SPONSORS)));
	}

	@Test
	public void post() throws CommonException {
		StringBuilder sb = new StringBuilder();
		// Each blog block prints as type|title|category|content|imageLink.
		for (Blog blog : biz.convertToList("http://www.student-club.example/testweb/2016/05/14/cyds/").getBlogs()) {
			sb.append(blog.getType()).append('|').append(blog.getTitle()).append('|').append(blog.getCategory())
					.append('|').append(blog.getContent()).append('|').append(blog.getImageLink()).append('\n');
		}
		// The expected order follows the page: the title (type 1), the category (type 2), then
		// images (type 4) and paragraphs (type 3) interleaved. Inline markup such as <b> stays
		// inside the content.
		assertEquals("1|Spring Gala|null|null|null\n" + "2|null|Events|null|null\n" + "4|null|null|null|/img/stage.jpg\n"
				+ "3|null|null|Welcome <b>everyone</b> to the gala.|null\n" + "3|null|null|We danced.|null\n"
				+ "4|null|null|null|/img/dance.jpg\n" + "3|null|null|Thanks, all.|null\n", sb.toString());
	}

	@Test
	public void errorPaths() throws CommonException {
		// Type 0 matches no category, so it gives an empty list rather than an exception.
		assertTrue(biz.getItems(0).isEmpty());
		try {
			biz.convertToList("http://www.student-club.example/testweb/no-such-post/");
			// This line is reached only if no exception was thrown. AssertionError is not a
			// CommonException, so it escapes the catch and fails the test.
			throw new AssertionError("no CommonException");
		} catch (CommonException e) {
			// The missing page must surface as a CommonException whose message names the requested
			// URL.
			assertTrue(e.getMessage().contains("no-such-post"));
		}
	}
}

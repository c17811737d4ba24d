/*
 * Downloads the body of a URL as a single string, decoding it as UTF-8. Any IOException becomes a
 * CommonException whose message names the URL.
 */
package webapp.shangru.project.com.crawler.dukecssa;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.HttpURLConnection;
import java.net.URL;

import webapp.shangru.project.com.crawler.bean.CommonException;

/**
 * 读取URL地址对应页面的HTML.
 */
public class DataUtil {
	public static String getData(String urlStr) throws CommonException {
		try {
			// Follows the JVM's proxy setting (http.proxyHost/http.proxyPort). A 404 throws here too.
			HttpURLConnection conn = (HttpURLConnection) new URL(urlStr).openConnection();
			StringBuilder sb = new StringBuilder();
			// Try-with-resources closes the stream even when a read fails partway through.
			try (Reader in = new InputStreamReader(conn.getInputStream(), "UTF-8")) {
				char[] buf = new char[4096];
				// read returns -1 at end of stream. A read can fill less than the buffer, so only
				// the first n chars are appended.
				for (int n; (n = in.read(buf)) != -1;) {
					sb.append(buf, 0, n);
				}
			}
			return sb.toString();
		} catch (IOException e) {
			throw new CommonException("Cannot fetch " + urlStr + ": " + e);
		}
	}
}

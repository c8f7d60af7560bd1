/*
 * Fetches one article page by appending the given link to the site root, then returns a JSON
 * object holding the text of all h1 elements and the paragraph text of the first field-item block.
 * The main method runs it once on a sample link and prints the result.
 */
package com.jalbevia.backend;

import java.io.IOException;

import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import com.jalbevia.util.Constants;

public class ArticlesDetailService {

	public static JSONObject getArticleDetail(String articlelink) throws IOException, JSONException {
		Document doc = Jsoup.connect(Constants.URL.SITE_URL + articlelink).get();
		JSONObject detailObject = new JSONObject();

		String title = doc.select("h1").text();
		detailObject.put(Constants.MISC.TITLE, title);

		// Only the first field-item block is read, and a page without one makes get(0) throw
		// IndexOutOfBoundsException.
		Element details = doc.select("div.field-item").get(0);

		Elements detail = details.getElementsByTag("p");
		StringBuilder sb = new StringBuilder();
		// Paragraph texts are appended back to back with no separator between them.
		for (Element item : detail) {
			sb.append(item.text());
		}
		detailObject.put(Constants.MISC.DETAIL_CONTENT, sb.toString());
		return detailObject;
	}

	public static void main(String[] args) throws IOException, JSONException {
		JSONObject object = getArticleDetail("/article/art-raising-well-mannered-children");
		System.out.println(object.toString());
	}

}

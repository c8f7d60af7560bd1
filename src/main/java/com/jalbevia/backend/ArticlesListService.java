/*
 * Downloads the articles index page and turns each views-row block into a JSON object with its
 * title, image source, teaser text and detail link, collecting them in page order into one array.
 * The main method prints the whole array.
 */
package com.jalbevia.backend;

import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

import com.jalbevia.util.Constants;

public class ArticlesListService {

	public JSONArray getArticlesList() throws IOException, JSONException {
		Document doc = Jsoup.connect(Constants.URL.ARTICLES_URL).get();
		JSONArray objectList = new JSONArray();
		Elements items = doc.select("div.views-row");
		for (Element item : items) {

			JSONObject object = new JSONObject();
			// The first anchor in a row supplies the title; a row with no anchor makes first()
			// return null, so this line throws.
			String title = item.select("a").first().text();
			object.put(Constants.MISC.TITLE, title);

			String imgLocation = item.select("img").first().attributes().get("src");
			object.put(Constants.MISC.IMG_LOCATION, imgLocation);

			// The third field-content element of the row holds the teaser, and every occurrence of
			// Read More is stripped from it.
			String des = item.getElementsByClass("field-content").get(2).text();
			des = des.replace("Read More", "");
			object.put(Constants.MISC.DESCRIPTION, des);

			// Reads the href of the first anchor in that same third field-content element, so each
			// row is expected to contain one.
			String linkToDetail = item.getElementsByClass("field-content").get(2).select("a").first().attr("href");
			object.put(Constants.MISC.LINK_TO_DETAIL, linkToDetail);

			objectList.put(object);
		}
		return objectList;

	}

	public static void main(String[] args) throws IOException, JSONException {
		JSONArray array = new ArticlesListService().getArticlesList();
		System.out.println(array.toString());
	}

}

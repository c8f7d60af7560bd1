/*
 * Downloads the memoirs index page and turns each views-row block into a JSON object with poster
 * name, title, teaser text and, when present, a detail link, returned as an array in page order.
 * The main method prints only the first entry, so an empty page makes get(0) throw JSONException.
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

public class MemoirListService {

	public static JSONArray getMemoirList() throws IOException, JSONException {
		Document doc = Jsoup.connect(Constants.URL.MEMOIR_URL).get();
		JSONArray objectList = new JSONArray();
		Elements items = doc.select("div.views-row");
		for (Element item : items) {
			JSONObject object = new JSONObject();

			// text() joins all matching username blocks and gives an empty string when the row has
			// none.
			String postedby = item.select("div.username").text();
			object.put(Constants.MISC.POSTED_BY, postedby);

			String title = item.select("a").first().text();
			object.put(Constants.MISC.TITLE, title);

			// The teaser comes from the third field-content element, with every Read More
			// occurrence removed.
			String des = item.getElementsByClass("field-content").get(2).text();
			des = des.replace("Read More", "");
			object.put(Constants.MISC.DESCRIPTION, des);

			Elements aLink = item.getElementsByClass("field-content").get(2).select("a"); // some
																							// article
																							// has
																							// no
																							// link
																							// to
																							// detail
																							// view
			if (aLink.size() > 0) {
				// When the teaser has no anchor, the linktodetail key is left out of that object,
				// so readers must treat it as optional.
				String linkToDetail = aLink.first().attr("href");
				object.put(Constants.MISC.LINK_TO_DETAIL, linkToDetail);
			}

			objectList.put(object);
		}
		return objectList;

	}

	public static void main(String[] args) throws JSONException, IOException {
		JSONArray array = getMemoirList();
		System.out.println(array.get(0));
	}
}

/*
 * Checks that ArticlesListService.getArticlesList turns each views-row of the page served at
 * /articles into one JSON object, in page order.
 */
package com.jalbevia.backend;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class ArticlesListServiceTest {

	/**
	 * Each row has three field-content divs: the title link, the image, then the teaser followed
	 * by a Read More link whose href is the detail path.
	 */
	private static final String ROW = "<div class=\"views-row\"><div class=\"field-content\"><a href=\"/t\">%s</a></div>"
			+ "<div class=\"field-content\"><img src=\"%s\"></div>"
			+ "<div class=\"field-content\">%s <a href=\"%s\">Read More</a></div></div>";

	@Test
	public void listsEveryRowWithTeaserWithoutReadMore() throws Exception {
		String page = String.format(ROW, "First", "/img/1.jpg", "One.", "/article/one")
				+ String.format(ROW, "Second", "/img/2.jpg", "Two.", "/article/two");
		JSONArray list;
		try (LoopbackSite site = new LoopbackSite(Map.of("/articles", page))) {
			list = new ArticlesListService().getArticlesList();
		}
		assertEquals(2, list.length());
		JSONObject second = list.getJSONObject(1);
		assertEquals("Second", second.getString("title"));
		assertEquals("/img/2.jpg", second.getString("imglocation"));
		// The teaser keeps the space before the link but drops the Read More text.
		assertEquals("Two. ", second.getString("description"));
		assertEquals("/article/two", second.getString("linktodetail"));
	}
}

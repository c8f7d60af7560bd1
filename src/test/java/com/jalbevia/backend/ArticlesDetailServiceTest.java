/*
 * Checks that ArticlesDetailService.getArticleDetail, fetching a page served by LoopbackSite under
 * its path, takes the title from the h1 and joins the paragraphs of only the first field-item div,
 * with no separator between them.
 */
package com.jalbevia.backend;

import static org.junit.Assert.assertEquals;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;

public class ArticlesDetailServiceTest {

	@Test
	public void joinsParagraphsOfFirstFieldItemOnly() throws Exception {
		String page = "<h1>Manners</h1><div class=\"field-item\"><p>Hi.</p><p>Bye.</p></div>"
				+ "<div class=\"field-item\"><p>Not read.</p></div>";
		JSONObject detail;
		try (LoopbackSite site = new LoopbackSite(Map.of("/article/manners", page))) {
			detail = ArticlesDetailService.getArticleDetail("/article/manners");
		}
		assertEquals("Manners", detail.getString("title"));
		assertEquals("Hi.Bye.", detail.getString("content"));
	}
}

/*
 * Checks that MemoirListService.getMemoirList maps each views-row served at /memoirs to poster,
 * title, teaser and detail link, and what a row without a username div or link yields.
 */
package com.jalbevia.backend;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;

public class MemoirListServiceTest {

	/**
	 * The first slot is the optional username div; the field-content divs hold the title link, a
	 * year, and the teaser with any Read More link.
	 */
	private static final String ROW = "<div class=\"views-row\">%s<div class=\"field-content\"><a href=\"/t\">%s</a></div>"
			+ "<div class=\"field-content\">2026</div><div class=\"field-content\">%s</div></div>";

	/**
	 * The page is served only during the call, and the site stops before the result returns.
	 */
	private static JSONArray memoirs(String page) throws Exception {
		try (LoopbackSite site = new LoopbackSite(Map.of("/memoirs", page))) {
			return MemoirListService.getMemoirList();
		}
	}

	@Test
	public void listsEveryRow() throws Exception {
		JSONArray list = memoirs(String.format(ROW, "<div class=\"username\">amina</div>", "School", "Mango tree. <a href=\"/memoir/school\">Read More</a>")
				+ String.format(ROW, "<div class=\"username\">kofi</div>", "Teacher", "Questions. <a href=\"/memoir/teacher\">Read More</a>"));
		assertEquals(2, list.length());
		JSONObject second = list.getJSONObject(1);
		assertEquals("kofi", second.getString("postedby"));
		assertEquals("Teacher", second.getString("title"));
		assertEquals("Questions. ", second.getString("description"));
		assertEquals("/memoir/teacher", second.getString("linktodetail"));
	}

	@Test
	public void rowWithoutLinkOrUsernameGetsNoLinkAndEmptyPoster() throws Exception {
		// The teaser here has no anchor, so no detail link can be found.
		JSONObject memoir = memoirs(String.format(ROW, "", "Teacher", "Questions.")).getJSONObject(0);
		assertEquals("", memoir.getString("postedby"));
		assertFalse(memoir.has("linktodetail"));
	}
}

/*
 * Holds the page addresses the backend services scrape and the JSON key names they write, as
 * constants nested in two interfaces.
 */
package com.jalbevia.util;

public class Constants {
	/**
	 * SITE_URL has no trailing slash, so links appended to it must start with one.
	 */
	public interface URL {
		public static final String SITE_URL = "http://www.learning-portal.example";

		public static final String ARTICLES_URL = "http://www.learning-portal.example/articles";
		public static final String MEMOIR_URL = "http://www.learning-portal.example/memoirs";
	}

	public interface MISC {
		public static final String TITLE = "title";
		public static final String IMG_LOCATION = "imglocation";
		public static final String DESCRIPTION = "description";
		public static final String LINK_TO_DETAIL = "linktodetail";
		public static final String DETAIL_CONTENT = "content";
		public static final String POSTED_BY = "postedby";

	}

}

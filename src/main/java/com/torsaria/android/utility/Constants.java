/*
 * Collects server endpoint URLs and ranking filter strings. Every endpoint is built from one
 * prefix, resolved once when the class loads, and each appends a script name to that prefix. The
 * ranking strings are plain values for choosing a period or a country.
 */
package com.torsaria.android.utility;

public class Constants {
	// The system property ranking.url points the game at another server, one on this machine.
	public static final String URL_PREFIX = System.getProperty("ranking.url", "http://203.0.113.1:8080/hiyokoshiwake2web/");
	/**
	 * The default prefix ends with a slash, so names are appended directly; a ranking.url value
	 * must also end with '/' or the prefix and script name run together.
	 */
	public static final String URL_GET_EASY = URL_PREFIX + "get_easy.rs";
	public static final String URL_GET_HARD = URL_PREFIX + "get_hard.rs";
	public static final String URL_GET_RANKING = URL_PREFIX + "get_ranking.rs";
	public static final String URL_INSER_EASY = URL_PREFIX + "submit_easy.rs";
	public static final String URL_INSER_HARD = URL_PREFIX + "submit_hard.rs";
	public static final String URL_INSER_POINT = URL_PREFIX + "submit_point.rs";
	public static final String URL_PK_INITIAL_PART = URL_PREFIX + "get_pk_initial_part.rs";
	public static final String URL_PURCHASE_INSERT = URL_PREFIX + "purchase_insert.rs";
	public static final String URL_PURCHASE_DELETE = URL_PREFIX + "purchase_delete.rs";
	public static final String URL_PURCHASED_PRD_LIST = URL_PREFIX + "purchased_product_list.rs";
	
	//ランキング用
	public static final String RANKING_CATEGORY_ALL = "all";
	/**
	 * Period filters that sit alongside the all-time value above; RANKING_COUNTRY_WORLD below is a
	 * country filter, not a period.
	 */
	public static final String RANKING_CATEGORY_TODAY = "today";
	public static final String RANKING_CATEGORY_YESTERDAY = "yesterday";
	public static final String RANKING_CATEGORY_WEEKLY = "weekly";
	public static final String RANKING_CATEGORY_MONTHLY = "monthly";
	public static final String RANKING_COUNTRY_WORLD = "world";
}

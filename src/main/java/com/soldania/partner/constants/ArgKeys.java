/*
 * Constant keys for putting a URL, a title and an image-browse URL into arguments and reading them
 * back.
 */
package com.soldania.partner.constants;

/**
 * activity fragment arguments key
 */
public class ArgKeys {
    public static final String loadUrlKey = "arg_key_web_view_load_url";
    public static final String loadTitleKey = "arg_key_web_view_load_title";
    public static final String imageBrowseUrlKey = "arg_key_image_browse_url";
}

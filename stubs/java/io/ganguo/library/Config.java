// Stand-in for the io.ganguo.library base library: a replacement written from this app's callers, not the library's code.
package io.ganguo.library;

public class Config {

    /** 网络缓存目录名（位于应用缓存目录下） */
    public static final String NETWORK_CACHE_PATH = "network_cache";
}

// Stand-in for the unserved library SmartRefreshLayout 1.x: only the members this app calls.
package com.scwang.smartrefresh.layout.api;

/** What a default footer creator returns. */
public interface RefreshFooter {
}

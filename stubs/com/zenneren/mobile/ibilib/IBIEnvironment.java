// Stand-in for the maker's separate library com.zenneren.mobile.ibilib, which can't be had here.
package com.zenneren.mobile.ibilib;

public enum IBIEnvironment {
    LOCAL
}

// Stand-in for Banner's click listener under its shrunk name a.b: told which page was tapped.
package com.youth.banner.a;

public interface b {

    void a(int position);
}

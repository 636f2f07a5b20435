// Stand-in for the ldf calendar's day states.
package com.ldf.calendar.component;

/**
 * Calendar gives each grid cell one of these states, and SELECT takes precedence over the month
 * states.
 */
public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}

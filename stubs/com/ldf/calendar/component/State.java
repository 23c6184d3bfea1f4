// Stand-in for State of the ldf calendar library (com.ldf.calendar), which no registry serves:
// how a day cell relates to the page it is shown on.
package com.ldf.calendar.component;

public enum State {
    CURRENT_MONTH, PAST_MONTH, NEXT_MONTH, SELECT
}

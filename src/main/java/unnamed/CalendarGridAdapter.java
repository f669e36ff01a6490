/*
 * Lays out one month as a grid of day cells, with blank cells before day 1 so that each date falls
 * under its weekday column. getLeadingOffset sets the number of blank cells. getItem turns a
 * position into that day's time in milliseconds, or null outside the month. nextSelectable and
 * previousSelectable step through positions and skip any that isSelectable rejects, meaning days
 * outside the month or before settings.dateValidator.minDate. getView reuses or inflates a
 * TextView per cell; it shows and enables only in-month cells, and sets every other cell to GONE.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.strstudioapps.player.stplayer.R;

import java.util.Calendar;
import java.util.Locale;

public final class CalendarGridAdapter extends BaseAdapter {
  /**
   * Largest week-of-month value that the calendar from getUtcCalendar reports.
   */
  public static final int MAX_WEEKS = CalendarUtils.getUtcCalendar(null).getMaximum(Calendar.WEEK_OF_MONTH);
  // Longest month plus the largest possible leading offset.
  public static final int MAX_CELLS = CalendarUtils.getUtcCalendar(null).getMaximum(Calendar.DAY_OF_MONTH)
          + CalendarUtils.getUtcCalendar(null).getMaximum(Calendar.DAY_OF_WEEK) - 1;

  public final MonthModel month;
  public final CalendarSettings settings;
  /**
   * Created in getView on the first call, from the parent's context and the argument 20, and then
   * kept for later calls.
   */
  public DrawableCache drawableCache;

  public CalendarGridAdapter(MonthModel month, CalendarSettings settings) {
    this.month = month;
    this.settings = settings;
    // Construction always fails.
    throw null;
  }

  /**
   * Never returns the start position itself. It moves forward one cell at a time and gives -1 once
   * it passes the last day of the month.
   */
  public int nextSelectable(int position) {
    do {
      position++;
      if (position > getLastPositionInMonth()) {
        return -1;
      }
    } while (!isSelectable(position));
    return position;
  }

  public int previousSelectable(int position) {
    // The scan stops at the leading offset, which is day 1, so blank cells are never returned. It
    // gives -1 when no earlier day is selectable.
    for (int i = position - 1; i >= getLeadingOffset(); i--) {
      if (isSelectable(i)) {
        return i;
      }
    }
    return -1;
  }

  // Number of empty cells before the first day of the month.
  public int getLeadingOffset() {
    int firstDay = settings.firstDayOfWeek;
    // A setting of 0 or below falls back to the calendar's own first day of week.
    firstDay = firstDay > 0 ? firstDay : month.calendar.getFirstDayOfWeek();
    // This is counted from month.calendar's own weekday, so it matches the blank cells only when
    // that calendar is on day 1. For example, if day 1 is a Wednesday (4) and the week starts on
    // Monday (2), the offset is 2; with a Saturday (7) start it is -3 + 7 = 4.
    int leadingOffset = month.calendar.get(Calendar.DAY_OF_WEEK) - firstDay;
    return leadingOffset < 0 ? leadingOffset + month.daysInWeek : leadingOffset;
  }

  @Override
  public Long getItem(int position) {
    // Positions in the leading blanks and positions after the last day are not days, so they give
    // null.
    if (position < getLeadingOffset() || position > getLastPositionInMonth()) {
      return null;
    }

    // With an offset of 3, position 5 is day 5 - 3 + 1 = 3.
    int dayOfMonth = position - getLeadingOffset() + 1;
    // Works on a copy so that setting DAY_OF_MONTH leaves the shared month calendar unchanged.
    Calendar day = CalendarUtils.copyCalendar(month.calendar);
    day.set(Calendar.DAY_OF_MONTH, dayOfMonth);
    return day.getTimeInMillis();
  }

  public boolean isSelectable(int position) {
    Long item = getItem(position);
    // Null positions are never selectable, and a day exactly equal to minDate is allowed.
    return item != null && item >= settings.dateValidator.minDate;
  }

  public int getLastPositionInMonth() {
    // With an offset of 3 and 30 days, the last day sits at position 32.
    return getLeadingOffset() +
            month.daysInMonth - 1;
  }

  @Override
  public int getCount() {
    // A fixed size, so every month uses the same grid. With 31-day months and 7-day weeks this is
    // 31 + 7 - 1 = 37 cells.
    return MAX_CELLS;
  }

  @Override
  public long getItemId(int position) {
    // The id is the row index, so every cell in a row shares it. With 7-day weeks, position 15 is
    // in row 2.
    return position / month.daysInWeek;
  }

  @Override
  public boolean hasStableIds() {
    return true;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    Context context = parent.getContext();
    if (drawableCache == null) {
      drawableCache = new DrawableCache(context, 20);
    }

    // Reuses the recycled view when one is given and inflates a new day cell otherwise.
    TextView dayCell = (TextView) convertView;
    if (convertView == null) {
      dayCell = (TextView) LayoutInflater2.inflate(parent, R.layout.mtrl_calendar_day, parent, false);
    }

    int offsetPosition = position - getLeadingOffset();
    // In-month cells are tagged with the month and given a locale-formatted day number. All other
    // cells are taken out of the layout and disabled.
    if (offsetPosition >= 0 && offsetPosition < month.daysInMonth) {
      dayCell.setTag(month);
      Locale locale = dayCell.getResources().getConfiguration().locale;
      dayCell.setText(String.format(locale, "%d", offsetPosition + 1));
      dayCell.setVisibility(View.VISIBLE);
      dayCell.setEnabled(true);
    } else {
      dayCell.setVisibility(View.GONE);
      dayCell.setEnabled(false);
    }

    Long day = getItem(position);
    if (day != null && dayCell != null) {
      dayCell.getContext();
      Calendar today = CalendarUtils.getToday();
      long timeInMillis = today.getTimeInMillis();
      throw null;
    }
    return dayCell;
  }
}

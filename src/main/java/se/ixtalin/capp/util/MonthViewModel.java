/*
 * Lays out a month grid of up to six weeks by seven days for a calendar view. Each day is held as
 * a cell with its center point, scope (previous, current or next month), availability and
 * selection flag. setMonth builds MonthDisplayHelper instances for the month, then either refills
 * the cells and invalidates the view or, when the row count differs from the one cell sizes were
 * computed for, requests a layout. onSizeChanged derives cell sizes from the row count and refills
 * the cells. Drawing walks the visible index range through forEachMonthCellPerform, and a touch
 * maps a point to a cell index whose selection is updated before the listener is notified.
 */
package se.ixtalin.capp.util;

import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.MonthDisplayHelper;

import androidx.annotation.IntDef;
import androidx.annotation.NonNull;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import se.ixtalin.capp.models.bookingpanel.when.DayDataModel;
import se.ixtalin.capp.models.bookingpanel.when.MonthDataModel;
import se.ixtalin.capp.widget.calendar.TcBaseMonthView;

import static se.ixtalin.capp.util.MonthViewModel.MonthScope.CURRENT;
import static se.ixtalin.capp.util.MonthViewModel.MonthScope.NEXT;
import static se.ixtalin.capp.util.MonthViewModel.MonthScope.PREVIOUS;

/**
 * MonthViewModel holds information about the state of the current month view.
 */

public class MonthViewModel {

    public static final int DAYS_IN_WEEK = 7;
    private static final int MAX_WEEKS_IN_MONTH = 6;

    // Variables which control the view
    private MonthViewProtocol monthView;
    /**
     * Flat grid of 42 slots indexed row * DAYS_IN_WEEK + column, where current-month days start at
     * the helper's offset. Slots are filled by populateCells and keep what they held until
     * overwritten, so only the index ranges computed for the current month are read.
     */
    private TcBaseMonthView.Cell[] cells = new TcBaseMonthView.Cell[MAX_WEEKS_IN_MONTH * DAYS_IN_WEEK];

    // Variables which hold information about MonthDataModel
    private MonthDisplayHelper currentMonthHelper, previousMonthHelper;
    /**
     * Null until setMonth; while null, getRowsCount falls back to six rows and the visible index
     * getters return -1.
     */
    private MonthDataModel currentMonth;

    // Variables to handle cell selection
    private DaySelectionListener selectionListener;
    /**
     * Indices into cells of selected cells. setMonth and each new single selection clear it, and
     * populateCurrentMonthCells adds the days the month model marks as selected.
     */
    private List<Integer> selectedCellIndices = new ArrayList<>();
    /**
     * Only SINGLE changes selection in selectCell; other values accept the touch without changing
     * anything.
     */
    @SelectionStrategy
    private int selectionStrategy = SelectionStrategy.SINGLE;

    // Required variables for all calculations
    private float cellWidth, cellHeight, cellWidthHalf, cellHeightHalf;
    private boolean showPreviousMonth, showNextMonth;
    /**
     * currentRowCount is the row count that cell sizes were last computed for in onSizeChanged;
     * updateView compares it with the present month's count.
     */
    private int weekStartDay, currentRowCount;

    /**
     * Tags a cell's month. PREVIOUS also equals 0, which populatePreviousMonthCells passes as the
     * row index because those days all sit in the first row.
     */
    @IntDef({MonthScope.PREVIOUS, MonthScope.CURRENT, MonthScope.NEXT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface MonthScope {
        int PREVIOUS = 0;
        int CURRENT = 1;
        int NEXT = 2;
    }

    @IntDef({SelectionStrategy.SINGLE, SelectionStrategy.MULTIPLE, SelectionStrategy.RANGE})
    @Retention(RetentionPolicy.SOURCE)
    public @interface SelectionStrategy {
        int SINGLE = 0;
        int MULTIPLE = 1;
        int RANGE = 2;
        // TODO implement selection strategies.
    }

    /**
     * Implemented by the view so the model can ask for a redraw or a new layout pass.
     */
    public interface MonthViewProtocol {
        void invalidate();

        void requestLayout();
    }

    public interface DaySelectionListener {
        void onDaySelected(DayDataModel day);
    }

    public interface CellDrawing {
        void drawCell(TcBaseMonthView.Cell cell);
    }

    /**
     * Private so instances come only from the init factories, which set the view and the week
     * start.
     */
    private MonthViewModel() {
    }

    public static MonthViewModel init(@NonNull MonthViewProtocol monthView) {
        MonthViewModel monthViewModel = new MonthViewModel();
        monthViewModel.weekStartDay = Calendar.SUNDAY;
        monthViewModel.monthView = monthView;
        return monthViewModel;
    }

    /**
     * firstDayOfWeek is handed to MonthDisplayHelper as its week start. The one-argument init
     * sets it to Sunday and leaves both show flags at their false defaults.
     */
    public static MonthViewModel init(@NonNull MonthViewProtocol monthView, int firstDayOfWeek,
                                      boolean showPreviousMonth, boolean showNextMonth) {
        MonthViewModel monthViewModel = new MonthViewModel();
        monthViewModel.showNextMonth = showNextMonth;
        monthViewModel.showPreviousMonth = showPreviousMonth;
        monthViewModel.weekStartDay = firstDayOfWeek;
        monthViewModel.monthView = monthView;
        return monthViewModel;
    }

    /**
     * Selection indices are cleared before rebuilding so indices from the old month do not carry
     * over. setupHelpers must run before updateView because every index calculation reads
     * currentMonthHelper.
     */
    public void setMonth(@NonNull MonthDataModel newMonth) {
        currentMonth = newMonth;
        selectedCellIndices.clear();
        setupHelpers();
        updateView();
    }

    /**
     * Row height divides the height by the current row count, so 600 px over 5 rows gives 120 px
     * rows. Cells are repopulated because their centers depend on these sizes, and the row count
     * is recorded so updateView can tell when a new layout is needed.
     */
    public void onSizeChanged(float width, float height) {
        cellWidth = width / DAYS_IN_WEEK;
        cellHeight = height / getRowsCount();
        cellWidthHalf = cellWidth / 2;
        cellHeightHalf = cellHeight / 2;
        populateCells();
        updateCurrentRowCount();
    }

    /**
     * Iterates the half-open index range from the first visible slot (0 with previous-month days,
     * else the month offset) to the end of the current month, or of the last row's next-month
     * days. Example: offset 3 and 31 days give indices 3 to 33, or 0 to 34 with both flags set.
     * Nothing runs before a month is set.
     */
    public void forEachMonthCellPerform(CellDrawing drawing) {
        int startIndex = getMonthFirstDayIndex(showPreviousMonth);
        int endIndex = getMonthLastDayIndex(showNextMonth);
        if (endIndex == -1 || startIndex == -1) return;
        for (int i = startIndex; i < endIndex; i++) {
            drawing.drawCell(cells[i]);
        }
    }

    /**
     * Rows needed are the row of the month's last day plus one. With offset 3 and 31 days the last
     * day sits at index 33, which is row 4, so 5 rows.
     */
    public int getRowsCount() {
        return currentMonth == null ? MAX_WEEKS_IN_MONTH : getLastRowIndex() + 1;
    }

    private void updateCurrentRowCount() {
        currentRowCount = getRowsCount();
    }

    /**
     * Rectangle of one cell's size, centered on the cell's stored center point.
     */
    public RectF getCellRect(TcBaseMonthView.Cell cell) {
        RectF rect = new RectF();
        rect.left = cell.getCenterPosition().x - cellWidthHalf;
        rect.right = cell.getCenterPosition().x + cellWidthHalf;
        rect.top = cell.getCenterPosition().y - cellHeightHalf;
        rect.bottom = cell.getCenterPosition().y + cellHeightHalf;
        return rect;
    }

    /**
     * Baseline shift that centers text vertically on a point. Ascent is negative, so ascent -20
     * and descent 6 give 7; adding that to the center y puts the middle of the glyphs on it.
     */
    public float getCenterOffset(Paint paint) {
        return -(paint.descent() + paint.ascent()) / 2;
    }

    //================================================================================
    // Date calculation methods
    //================================================================================

    /**
     * @param showPrevious Whether to show some days belonging to the previous month.
     * @return first day index of the current month.
     */
    private int getMonthFirstDayIndex(boolean showPrevious) {
        if (currentMonth == null) return -1;
        return showPrevious ? getStartDayIndex(PREVIOUS) : getStartDayIndex(CURRENT);
    }

    /**
     * @param showNext Whether to show some days belonging to the next month.
     * @return last day index of the current month.
     */
    private int getMonthLastDayIndex(boolean showNext) {
        if (currentMonth == null) return -1;
        // The boolean overload delegates to the int-scope overload below, and the returned index
        // is exclusive.
        return showNext ? getMonthLastDayIndex(NEXT) : getMonthLastDayIndex(CURRENT);
    }

    /**
     * @param scope Month scope.
     * @return start index of passed month scope.
     */
    private int getStartDayIndex(@MonthScope int scope) {
        // Start indices of three contiguous ranges: previous-month days fill 0 up to the offset,
        // current-month days follow, and next-month days begin right after the current month's
        // last index.
        switch (scope) {
            case PREVIOUS:
                return 0;
            case CURRENT:
                return getCurrentMonthStart();
            case NEXT:
                return getCurrentMonthLastDay();
            default:
                throw new IllegalStateException("Please define a valid scope.");
        }
    }

    /**
     * @param scope Month scope.
     * @return last index of passed month scope.
     */
    private int getMonthLastDayIndex(@MonthScope int scope) {
        // Exclusive end indices, each equal to the next range's start, so the ranges never
        // overlap.
        switch (scope) {
            case PREVIOUS:
                return getCurrentMonthStart();
            case CURRENT:
                return getCurrentMonthLastDay();
            case NEXT:
                return getNextMonthLastDay();
            default:
                throw new IllegalStateException("Please define a valid scope.");
        }
    }

    /**
     * @param index Day index.
     * @param scope Month scope.
     * @return corresponding day of passed month scope.
     */
    private int getDayByIndex(int index, @MonthScope int scope) {
        switch (scope) {
            case PREVIOUS:
                return getPreviousMonthDay(index);
            case CURRENT:
                return getCurrentMonthDay(index);
            case NEXT:
                return getNextMonthDay(index);
            default:
                throw new IllegalStateException("Please define a valid scope.");
        }
    }

    //================================================================================
    // Selection methods
    //================================================================================

    public void setSelectionListener(DaySelectionListener listener) {
        selectionListener = listener;
    }

    /**
     * Maps a point to a grid index by integer division. With cells of 100 by 80 px, a touch at x
     * 250, y 170 gives row 2, column 2, index 16. Returns whether the touch landed on a populated
     * current-month cell, even when the day is unavailable and nothing changes.
     */
    public boolean touchEventStoppedAt(int y, int x) {
        return selectCell(getCellIndex(getRow(y), getColumn(x)));
    }

    public void setSelectionStrategy(int strategy) {
        selectionStrategy = strategy;
    }

    public float getCellWidth() {
        return cellWidth;
    }

    public float getCellHeight() {
        return cellHeight;
    }

    private boolean selectCell(Integer cellIndex) {
        // Rejects indices past the grid, slots not yet populated, and slots holding previous- or
        // next-month days.
        if (cellIndex >= cells.length || cells[cellIndex] == null || !isCellInCurrentMonthBounds(cellIndex))
            return false;
        if (selectionStrategy == SelectionStrategy.SINGLE) applySingleSelectionStrategy(cellIndex);
        return true;
    }

    private boolean isCellInCurrentMonthBounds(int cellIndex) {
        // Current-month days occupy the half-open range from the offset to the offset plus the
        // month's day count.
        return cellIndex >= getCurrentMonthStart() && cellIndex < getCurrentMonthLastDay();
    }

    private void applySingleSelectionStrategy(Integer cellIndex) {
        TcBaseMonthView.Cell cell = cells[cellIndex];
        // An unavailable or already selected cell leaves the selection unchanged and fires no
        // callback, but the view is still invalidated.
        if (cell.isAvailable() && !isCellSelected(cellIndex)) {
            // The old selection is cleared first so only the new cell remains in
            // selectedCellIndices.
            clearPreviousSelection();
            cell.setSelected(true);
            selectedCellIndices.add(cellIndex);
            onDaySelected(cell.getDayDataModel());
        }
        monthView.invalidate();
    }

    private void onDaySelected(DayDataModel day) {
        if (selectionListener != null) selectionListener.onDaySelected(day);
    }

    private boolean isCellSelected(Integer cellIndex) {
        return !selectedCellIndices.isEmpty() && selectedCellIndices.contains(cellIndex);
    }

    private void clearPreviousSelection() {
        // Unmarks each stored cell through its index, so the stored indices must still point at
        // populated slots.
        for (int i : selectedCellIndices) {
            cells[i].setSelected(false);
        }
        selectedCellIndices.clear();
    }

    //================================================================================
    // Builder methods
    //================================================================================

    private void setupHelpers() {
        // Rebuilt for each month. The week start decides the offset and so every index.
        // previousMonthHelper is built from the month number minus one and is read only for its
        // day count.
        currentMonthHelper = new MonthDisplayHelper(currentMonth.getYear(), currentMonth.getMonthNumber(), weekStartDay);
        previousMonthHelper = new MonthDisplayHelper(currentMonth.getYear(), currentMonth.getMonthNumber() - 1, weekStartDay);
    }

    private void populateCells() {
        // Without a month the helpers do not exist yet, so a size change before setMonth leaves
        // the cells empty.
        if (currentMonth == null) return;
        populatePreviousMonthCells();
        populateCurrentMonthCells();
        populateNextMonthCells();
    }

    private void populatePreviousMonthCells() {
        if (!showPreviousMonth) return;
        // Previous-month cells use PREVIOUS (0) as the row and the index as the column. Example: a
        // previous month of 31 days with offset 3 fills indices 0, 1 and 2 with days 29, 30 and
        // 31.
        calculateCellPositions(getStartDayIndex(PREVIOUS), getMonthLastDayIndex(PREVIOUS), i -> {
            int day = getDayByIndex(i, PREVIOUS);
            DayDataModel fallbackDay = availableDayFallback(null, day);
            PointF position = calculateCellPosition(PREVIOUS, i);
            storeCell(position, PREVIOUS, i, fallbackDay, false, false);
        });
    }

    private void populateCurrentMonthCells() {
        calculateCellPositions(getStartDayIndex(CURRENT), getMonthLastDayIndex(CURRENT), i -> {
            int day = getCurrentMonthDay(i);
            // For a current-month day the helper's row and column equal index / 7 and index % 7.
            int row = currentMonthHelper.getRowOf(day);
            int column = currentMonthHelper.getColumnOf(day);
            PointF position = calculateCellPosition(row, column);

            // A day is available only when the month's available days yield a model for its day
            // number. Otherwise a placeholder model is stored and the cell is marked unavailable.
            DayDataModel cellDay = currentMonth.getAvailableDays().get(day);
            boolean isAvailable = cellDay != null;
            DayDataModel selectedDay = currentMonth.getSelectedDays().get(day);

            boolean isSelected = selectedDay != null;

            // Selected days from the data model are registered here so that a later tap's
            // clearPreviousSelection can unmark them.
            if (isSelected) {
                selectedCellIndices.add(i);
            }
            DayDataModel cellData = availableDayFallback(cellDay, day);
            storeCell(position, CURRENT, i, cellData, isAvailable, isSelected);
        });
    }

    private void populateNextMonthCells() {
        if (!showNextMonth) return;
        // Next-month days go on the current month's last row, after the days that month already
        // drew there.
        int nextMonthRow = getLastRowIndex();
        int startPosition = getStartDayIndex(NEXT);
        int nextMonthDaysInLastRow = getDaysDrawnInLastRow(startPosition);
        calculateCellPositions(startPosition, getMonthLastDayIndex(NEXT), i -> {
            int day = getNextMonthDay(i);
            // The column is the day plus the current month's day count in that row, minus one.
            // Example: offset 3 and 31 days end at exclusive index 34, and 34 % 7 = 6 days sit in
            // row 4, so next-month day 1 lands in column 6 at index 34.
            PointF position = calculateCellPosition(nextMonthRow, day + nextMonthDaysInLastRow - 1);
            DayDataModel fallbackDay = availableDayFallback(null, day);
            storeCell(position, NEXT, i, fallbackDay, false, false);
        });
    }

    private PointF calculateCellPosition(int rowIndex, int columnIndex) {
        // Center of the cell; column 2 at 100 px width gives x = 250.
        float width = columnIndex * cellWidth + cellWidthHalf;
        float height = rowIndex * cellHeight + cellHeightHalf;
        return new PointF(width, height);
    }

    private int getPreviousMonthDay(int index) {
        // Counts back from the previous month's last day, so 31 days and offset 3 map index 0 to
        // day 29.
        return previousMonthHelper.getNumberOfDaysInMonth() - currentMonthHelper.getOffset() + index + 1;
    }

    private int getCurrentMonthDay(int index) {
        // Index equal to the offset maps to day 1, so with offset 3, index 10 is day 8.
        return index + 1 - currentMonthHelper.getOffset();
    }

    private int getNextMonthDay(int index) {
        // For indices from the current month's exclusive end onward this yields index + 1 - end.
        // The end is at least 28 and the indices stay within one more row, so the modulo never
        // wraps twice. End 34 maps index 34 to day 1.
        return (index + 1) % getCurrentMonthLastDay();
    }

    private int getCurrentMonthStart() {
        return currentMonthHelper.getOffset();
    }

    private int getCurrentMonthLastDay() {
        // Exclusive end index of the current month: the offset plus the day count.
        return currentMonthHelper.getNumberOfDaysInMonth() + currentMonthHelper.getOffset();
    }

    private int getNextMonthLastDay() {
        // Extends to the end of the row holding the month's last day. If the month ends on a row
        // boundary, getDaysDrawnInLastRow returns 7 and the range is empty; for example, end 35
        // gives 35.
        return getCurrentMonthLastDay() + DAYS_IN_WEEK - getDaysDrawnInLastRow(getCurrentMonthLastDay());
    }

    //================================================================================
    // Utility methods
    //================================================================================

    private void calculateCellPositions(int startIndex, int endIndex, Calculation calculation) {
        // Runs the callback for each index in the half-open range; an end at or below the start
        // runs nothing.
        for (int i = startIndex; i < endIndex; i++) {
            calculation.performCalculation(i);
        }
    }

    private void updateView() {
        // Cell sizes were derived from currentRowCount, so cells are only refilled in place when
        // the new month needs the same number of rows. Otherwise a layout is requested rather than
        // placing cells with stale heights.
        if (currentRowCount == getRowsCount()) {
            populateCells();
            monthView.invalidate();
        } else {
            monthView.requestLayout();
        }
    }

    private int getRow(int y) {
        return (int) (y / cellHeight);
    }

    private int getColumn(int x) {
        return (int) (x / cellWidth);
    }

    private int getLastRowIndex() {
        // Zero-based row index of the month's last day.
        return currentMonthHelper.getRowOf(currentMonthHelper.getNumberOfDaysInMonth());
    }

    private int getDaysDrawnInLastRow(int startPosition) {
        // Given an exclusive end index, counts the cells filled in its last row: 34 gives 6, and
        // 35 gives 7 rather than 0, meaning the row is full.
        int remainder = startPosition % DAYS_IN_WEEK;
        return remainder == 0 ? DAYS_IN_WEEK : remainder;
    }

    private DayDataModel availableDayFallback(DayDataModel availableDay, int dayOfMonth) {
        // The placeholder carries the current month's number and year for every scope, with an
        // empty list.
        return availableDay == null ? new DayDataModel(dayOfMonth, currentMonth.getMonthNumber(), currentMonth.getYear(), new ArrayList<>()) : availableDay;
    }

    private void storeCell(PointF position, @MonthScope int dayScope, int dayIndex, DayDataModel dayModel, boolean isAvailable, boolean isSelected) {
        // Overwrites the slot for this index; the array itself is never cleared.
        cells[dayIndex] = new TcBaseMonthView.Cell(dayModel, dayScope, position, isAvailable, isSelected);
    }

    private int getCellIndex(int row, int column) {
        return (row * DAYS_IN_WEEK) + column;
    }

    private interface Calculation {
        void performCalculation(int i);
    }

}

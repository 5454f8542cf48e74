/*
 * Draws one month as a grid of day cells seven columns wide, sizing, drawing and handling taps for
 * it while MonthViewModel owns the grid. Layout attributes set cell sizes, the first index,
 * preselection and debug mode, and can load the current month at start. The model is told the
 * content size in onSizeChanged, hands each Cell back through forEachMonthCellPerform for drawing,
 * and gets content-relative touch points on finger lift. Cell holds one day's data, centre, scope
 * and flags, and only its selection flag can change.
 */
package se.ixtalin.capp.widget.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;

import java.util.Calendar;

import se.ixtalin.capp.R;
import se.ixtalin.capp.models.bookingpanel.when.DayDataModel;
import se.ixtalin.capp.models.bookingpanel.when.MonthDataModel;
import se.ixtalin.capp.util.MonthViewModel;

public class TcBaseMonthView extends View implements MonthViewModel.MonthViewProtocol {
    /**
     * Marks a cell size the layout did not set; being negative, it always loses to the minimum
     * size in onMeasure's Math.max.
     */
    public static final int NOT_VALID = -1;

    private int desiredCellWidth = NOT_VALID;
    private int desiredCellHeight = NOT_VALID;
    private int cellMinimumWidth;
    private int cellMinimumHeight;
    private Paint selectedCellPaint;
    private MonthViewModel monthViewModel;
    private TextPaint currentDayPaint;
    private TextPaint previousDayPaint;
    private TextPaint nextDayPaint;
    /**
     * Content area in view coordinates, set in onSizeChanged; until then it is empty, so touches
     * before the first layout are refused.
     */
    private RectF touchableArea = new RectF();
    private boolean inDebugMode;

    public TcBaseMonthView(Context context) {
        this(context, null);
    }

    public TcBaseMonthView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The model is built before initPaints and before a month is set, so any month given by
     * tc_monthShowCurrent reaches a model that already exists.
     */
    public TcBaseMonthView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        MonthDataModel month = null;
        boolean shouldPreselectTodayOnInit = false;
        // Used when no attributes are given or tc_monthStartIndex is absent.
        int startIndex = 1;
        boolean shouldPreselectFirstAvailableDayOnInit = false;
        if (attrs != null) {
            TypedArray typedArray =
                    context.obtainStyledAttributes(attrs, R.styleable.TcBaseMonthView);
            desiredCellHeight = typedArray.getDimensionPixelSize(R.styleable.TcBaseMonthView_tc_monthCellHeight, NOT_VALID);
            desiredCellWidth = typedArray.getDimensionPixelSize(R.styleable.TcBaseMonthView_tc_monthCellWidth, NOT_VALID);
            inDebugMode = typedArray.getBoolean(R.styleable.TcBaseMonthView_tc_monthDebug, false);
            if (typedArray.getBoolean(R.styleable.TcBaseMonthView_tc_monthShowCurrent, false)) {
                month = defaultMonth();
            }
            startIndex = typedArray.getInt(R.styleable.TcBaseMonthView_tc_monthStartIndex, 1);
            shouldPreselectTodayOnInit = typedArray.getBoolean(R.styleable.TcBaseMonthView_tc_monthPreselectToday, false);
            shouldPreselectFirstAvailableDayOnInit = typedArray.getBoolean(R.styleable.TcBaseMonthView_tc_monthPreselectFirstAvailableDay, false);
            typedArray.recycle();
        }
        cellMinimumWidth = getContext().getResources().getDimensionPixelSize(R.dimen.tc_month_view_cell_minimum_width);
        cellMinimumHeight = getContext().getResources().getDimensionPixelSize(R.dimen.tc_month_view_cell_minimum_height);
        // onMeasure calls getRowsCount on this model, so it must exist before the view is ever
        // measured.
        monthViewModel = MonthViewModel.init(this, startIndex, shouldPreselectTodayOnInit, shouldPreselectFirstAvailableDayOnInit);
        monthViewModel.setSelectionStrategy(0);
        initPaints();
        if (month != null) {
            monthViewModel.setMonth(month);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width;
        int height;

        // seven cells per week row
        width = Math.max(desiredCellWidth, cellMinimumWidth) * 7
                + getPaddingStart() + getPaddingEnd();
        int rowsCount = monthViewModel.getRowsCount();
        height = Math.max(desiredCellHeight, cellMinimumHeight) * rowsCount
                + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        int contentWidth = w - (getPaddingStart() + getPaddingEnd());
        int contentHeight = h - (getPaddingTop() + getPaddingBottom());
        touchableArea.left = getPaddingLeft();
        touchableArea.right = w - getPaddingRight();
        touchableArea.top = getPaddingTop();
        touchableArea.bottom = h - getPaddingBottom();
        // The model gets the size inside the padding, so its cell positions are relative to the
        // content's top-left corner.
        monthViewModel.onSizeChanged(contentWidth, contentHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Cell centres are content-relative, so the canvas is shifted by the padding before
        // drawing and shifted back afterwards, leaving it as it was.
        canvas.translate(getPaddingLeft(), getPaddingTop());
        monthViewModel.forEachMonthCellPerform(cell -> drawCell(cell, canvas));
        canvas.translate(-getPaddingLeft(), -getPaddingTop());
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches in the padding are ignored and return false. The arguments go in as (y, x), and
        // isAreaClickable passes them on in contains' (x, y) order.
        if (!isAreaClickable(event.getY(), event.getX())) {
            return false;
        }

        // The touch point is moved into content coordinates, the same frame the model uses for its
        // cells.
        int y = (int) event.getY() - getPaddingTop();
        int x = (int) event.getX() - getPaddingLeft();

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Claiming ACTION_DOWN is what makes the view receive the matching ACTION_UP,
                // where the selection is decided.
                return true;
            case MotionEvent.ACTION_UP:
                return monthViewModel.touchEventStoppedAt(y, x);
            default:
                return super.onTouchEvent(event);
        }
    }

    public void setDaySelectionListener(MonthViewModel.DaySelectionListener daySelectionListener) {
        monthViewModel.setSelectionListener(daySelectionListener);
    }

    /**
     * currentDayPaint must be built first, since the previous-month and next-month paints copy it
     * and change only their colour and style.
     */
    private void initPaints() {
        initCurrentDayPaint();
        initPreviousDayPaint();
        initNextDayPaint();
        initSelectedCellPaint();
    }

    private void initPreviousDayPaint() {
        previousDayPaint = new TextPaint(currentDayPaint);
        previousDayPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.holo_green_dark));
    }

    private void initCurrentDayPaint() {
        currentDayPaint = new TextPaint();
        currentDayPaint.setAntiAlias(true);
        currentDayPaint.setTextSize(getContext().getResources().getDimensionPixelSize(R.dimen.tc_month_view_day_text_size));
        Typeface font = ResourcesCompat.getFont(getContext(), R.font.tc_font_default);
        currentDayPaint.setTypeface(font);
        currentDayPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.black));
        currentDayPaint.setTextAlign(Paint.Align.CENTER);
        currentDayPaint.setStyle(Paint.Style.FILL);
    }

    private void initSelectedCellPaint() {
        selectedCellPaint = new Paint();
        selectedCellPaint.setAntiAlias(true);
        selectedCellPaint.setColor(ContextCompat.getColor(getContext(), R.color.tc_djuret_color_pesca));
        selectedCellPaint.setStyle(Paint.Style.FILL);
    }

    private boolean isAreaClickable(float y, float x) {
        return touchableArea.contains(x, y);
    }

    private void initNextDayPaint() {
        nextDayPaint = new TextPaint(currentDayPaint);
        // STROKE is why the debug cell bounds drawn with this paint show as outlines rather than
        // filled boxes.
        nextDayPaint.setStyle(Paint.Style.STROKE);
        nextDayPaint.setColor(ContextCompat.getColor(getContext(), android.R.color.holo_red_dark));
    }

    public final void setCurrentMonth(MonthDataModel currentMonth) {
        monthViewModel.setMonth(currentMonth);
    }

    private void drawCell(Cell cell, Canvas canvas) {
        drawSelectedRegion(cell, canvas);
        drawCellText(cell, canvas);
        if (inDebugMode) {
            drawCellBounds(canvas, cell);
        }
    }

    private void drawSelectedRegion(Cell cell, Canvas canvas) {
        // The circle fits the smaller cell side. Example: a 48 by 40 cell gives a radius of 40 / 2
        // = 20.
        if (cell.isSelected) {
            canvas.drawCircle(cell.centerPosition.x,
                    cell.centerPosition.y,
                    Math.min(monthViewModel.getCellHeight(), monthViewModel.getCellWidth()) / 2f,
                    selectedCellPaint);
        }
    }

    private void drawCellBounds(Canvas canvas, Cell cell) {
        RectF rect = monthViewModel.getCellRect(cell);
        canvas.drawRect(rect, nextDayPaint);
    }

    private void drawCellText(Cell cell, Canvas canvas) {
        // The three scope paints are shared by every cell, and each draw sets their colour first.
        // So the colour set in the init methods only holds until drawCellText first uses that
        // paint; after that the text colour comes from adjustCellTextColor.
        Paint textPaint = resolveTextPaint(cell.getScope());
        textPaint.setColor(adjustCellTextColor(cell));
        canvas.drawText(cell.getDayText(),
                cell.centerPosition.x,
                cell.centerPosition.y + monthViewModel.getCenterOffset(textPaint),
                textPaint);
    }

    /**
     * Selected cells get white text over the filled circle; other cells are coloured by
     * availability only, not by scope.
     */
    private int adjustCellTextColor(Cell cell) {
        if (cell.isSelected()) {
            return ContextCompat.getColor(getContext(), R.color.tc_djuret_color_white);
        } else {
            return resolveCellTextColor(cell.isAvailable);
        }
    }

    private Paint resolveTextPaint(int scope) {
        switch (scope) {
            case MonthViewModel.MonthScope.CURRENT:
                return currentDayPaint;
            case MonthViewModel.MonthScope.PREVIOUS:
                return previousDayPaint;
            case MonthViewModel.MonthScope.NEXT:
                return nextDayPaint;
            default:
                // Any other scope is drawn like the current month.
                return currentDayPaint;
        }
    }

    private int resolveCellTextColor(boolean isAvailable) {
        return isAvailable
                ? ContextCompat.getColor(getContext(), R.color.tc_djuret_color_black_l1)
                : ContextCompat.getColor(getContext(), android.R.color.darker_gray);
    }

    private MonthDataModel defaultMonth() {
        SparseArray<DayDataModel> horizon = new SparseArray<>();
        SparseArray<DayDataModel> currentMonth = new SparseArray<>();
        Calendar now = Calendar.getInstance();
        // Calendar.MONTH counts from zero, so January is 0. Both SparseArrays are empty, so the
        // month starts with no day data.
        int month = now.get(Calendar.MONTH);
        int year = now.get(Calendar.YEAR);
        return new MonthDataModel(month, year, horizon, currentMonth);
    }

    public static class Cell {
        private final DayDataModel dayDataModel;
        private final PointF centerPosition;
        private final boolean isAvailable;
        /**
         * The only field that can change after construction, through setSelected; the others are
         * final.
         */
        private boolean isSelected;
        private final int scope;

        public Cell(DayDataModel dayDataModel, int scope, PointF center, boolean available, boolean selected) {
            this.dayDataModel = dayDataModel;
            this.centerPosition = center;
            isAvailable = available;
            isSelected = selected;
            this.scope = scope;
        }

        public DayDataModel getDayDataModel() {
            return dayDataModel;
        }

        public PointF getCenterPosition() {
            return centerPosition;
        }

        public int getScope() {
            return scope;
        }

        public boolean isAvailable() {
            return isAvailable;
        }

        public boolean isSelected() {
            return isSelected;
        }

        public void setSelected(boolean selected) {
            isSelected = selected;
        }

        public String getDayText() {
            // The text is just the day value from getDay, with no padding or formatting.
            return String.valueOf(dayDataModel.getDay());
        }
    }
}

/*
 * Runs a birthday picker screen built from three cyclic year, month and day wheels, prefilled from
 * a MyInfoBean passed in the launching intent. Each wheel selection writes its label into that
 * wheel's tag. When the year or month changes, updateDays rebuilds the day labels to fit that
 * month's length. Every selection then rebuilds a "year-month-day" string shown in tvBirthday and
 * stored in the view model. Pressing back returns that text, the show-switch state and the
 * age/birthday choice as the activity result.
 */
package com.garvivan.forum.activity.mine;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.lifecycle.ViewModelProvider;

import com.blankj.utilcode.util.SizeUtils;
import com.contrarywind.view.WheelView;
import com.garvivan.forum.BR;
import com.garvivan.forum.R;
import com.garvivan.forum.base.BaseActivity;
import com.garvivan.forum.entity.mine.MyInfoBean;
import com.garvivan.forum.viewmodel.mine.EditBirthdayVM;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import unnamed.ActivityEditBirthdayBinding;
import unnamed.ListWheelAdapter;
import unnamed.Logger;
import unnamed.TitleBar;
import unnamed.MineViewModelFactory;

public class EditBirthdayActivity
        extends BaseActivity<ActivityEditBirthdayBinding, EditBirthdayVM> {
    /**
     * Wheel labels carry a suffix such as "年", "月" or "日", and every later lookup or parse strips
     * it again; updateDays clears and refills dayItems in place.
     */
    public final List<String> yearItems = new ArrayList<>(2);
    public final List<String> monthItems = new ArrayList<>(2);
    public final List<String> dayItems = new ArrayList<>(2);
    /**
     * Parses the compact year-plus-month string built in updateDays, so only the month length
     * matters, never a day.
     */
    @SuppressLint("SimpleDateFormat")
    public final SimpleDateFormat monthFormat = new SimpleDateFormat("yyyyMM");

    @Override
    public EditBirthdayVM createViewModel() {
        MineViewModelFactory factory = MineViewModelFactory.getInstance(getApplication());
        return new ViewModelProvider(this, factory).get(EditBirthdayVM.class);
    }

    @Override
    public int getLayoutId(Bundle bundle) {
        return R.layout.activity_edit_birthday;
    }

    @Override
    public void initView() {
        setTitleText(getString(R.string.edit_birthday));

        // Holds the incoming birthday string, not a name; it stays "" when no MyInfoBean arrives,
        // and parseBirthday then yields null.
        String originalName = "";
        if (getIntent() != null && getIntent().getExtras() != null) {
            Bundle extras = getIntent().getExtras();
            if (extras.getSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO") != null) {
                MyInfoBean myInfo = (MyInfoBean) extras.getSerializable("TAG_TO_EDIT_WITH_PERSONAL_INFO");
                viewModel.myInfo.set(myInfo);
                originalName = myInfo.birthday;
                Logger.log("originalBirthday=====" + originalName + ", " + myInfo.birthdayShowType + ", " + myInfo.birthdayShowFlag);
                viewModel.birthdayText.set(originalName);
                // birthdayShowType picks which of the age or birthday icons is checked, while
                // birthdayShowFlag drives the show switch.
                viewModel.pickerVisible.set(myInfo.birthdayShowType);
                viewModel.isAgeVisible.set(myInfo.birthdayShowFlag);
            }
        }
        binding.tvBirthday.setText(originalName);
        // Both calls read the view model values set just above, so they must run after them.
        updateAgeIcon();
        bindShowSwitch();

        // The boolean argument makes each wheel cyclic.
        styleWheel(binding.wheelViewYear, true);
        styleWheel(binding.wheelViewMonth, true);
        styleWheel(binding.wheelViewDay, true);
        binding.wheelViewYear.setOnItemSelectedListener(index -> {
            onYearSelected(index);
        });
        binding.wheelViewMonth.setOnItemSelectedListener(index -> {
            onMonthSelected(index);
        });
        binding.wheelViewDay.setOnItemSelectedListener(index -> {
            onDaySelected(index);
        });
        // The label lists must be filled before selectDate, because selectItem finds positions
        // with indexOf on them.
        initWheels();
        selectDate(parseBirthday(originalName));
    }

    @SuppressLint("SimpleDateFormat")
    private Date parseBirthday(String birthday) {
        if (TextUtils.isEmpty(birthday)) {
            return null;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(birthday);
        } catch (ParseException e) {
            return null;
        }
    }

    @Override
    public void initListeners() {
        // The cancel and confirm events both only repeat the icon refresh; they do not change the
        // stored choice here.
        viewModel.events.cancelEvent.observe(this, o -> onAgeTypeChanged(o));
        viewModel.events.confirmEvent.observe(this, o -> onAgeFlagChanged(o));
    }

    private void onAgeTypeChanged(Object o) {
        updateAgeIcon();
    }

    private void onAgeFlagChanged(Object o) {
        updateAgeIcon();
    }

    @Override
    public void onBackPressed() {
        returnBirthday();
    }

    @Override
    public TitleBar getTitleBarBinding() {
        return binding.titleBar;
    }

    @Override
    public boolean isNavigationIconEnabled() {
        return true;
    }

    @Override
    public boolean isToolbarBackgroundWhite() {
        return true;
    }

    private void onYearSelected(int index) {
        // Listeners can fire after the binding is released, so they bail out rather than touch
        // views.
        if (binding == null) {
            return;
        }
        View view = binding.wheelViewYear;
        String item = yearItems.get(index);
        updateBirthday(view, item);
    }

    private void onMonthSelected(int index) {
        if (binding == null) {
            return;
        }
        View view = binding.wheelViewMonth;
        String item = monthItems.get(index);
        updateBirthday(view, item);
    }

    private void onDaySelected(int index) {
        if (binding == null) {
            return;
        }
        View view = binding.wheelViewDay;
        String item = dayItems.get(index);
        updateBirthday(view, item);
    }

    private void onShowFlagChanged(CompoundButton buttonView, boolean isChecked) {
        viewModel.isAgeVisible.set(isChecked);
    }

    private void addYearItem(Calendar calendar, Integer year) {
        // The argument is an offset back from the current year: offset 0 gives this year, and
        // offset 89 gives the year 89 before it.
        String item = String.valueOf(calendar.get(Calendar.YEAR) - year) + "年";
        yearItems.add(item);
    }

    private void addMonthItem(Integer month) {
        // Pads to two digits to match selectDate's "MM月" labels: 3 becomes "03月", 12 stays "12月".
        String item = (month > 9 ? String.valueOf(month) : ("0" + month)) + "月";
        monthItems.add(item);
    }

    private void addDayItem(Integer day) {
        String item = (day > 9 ? String.valueOf(day) : ("0" + day)) + "日";
        dayItems.add(item);
    }

    public final void initWheels() {
        // The lists are cleared first so calling this again does not append duplicates.
        yearItems.clear();
        monthItems.clear();
        dayItems.clear();

        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(System.currentTimeMillis());
        // Ninety offsets, 0 to 89, list years from the current one backwards.
        forEachFromZero(90, year -> addYearItem(calendar, year));
        forEachInRange(12, 1, month -> addMonthItem(month));
        forEachInRange(30, 1, day -> addDayItem(day));

        binding.wheelViewYear.setAdapter(new ListWheelAdapter<>(yearItems));
        binding.wheelViewMonth.setAdapter(new ListWheelAdapter<>(monthItems));

        // The day wheel gets its adapter from updateDays, seeded with the current year and month
        // as plain numbers without suffixes.
        updateDays(String.valueOf(calendar.get(Calendar.YEAR)),
                String.valueOf(calendar.get(Calendar.MONTH) + 1));
    }

    public final void updateDays(String year, String month) {
        //根据年份、月份动态修改月份总天数
        try {
            dayItems.clear();
            Calendar calendar = Calendar.getInstance();
            // Strips the "年" or "月" suffix when present, so either a wheel label or a bare number
            // can be passed; null or empty values pass through unchanged.
            year = TextUtils.isEmpty(year) ? year : (year.contains("年") ? year.substring(0, year.indexOf("年")) : year);
            month = TextUtils.isEmpty(month) ? month : (month.contains("月") ? month.substring(0, month.indexOf("月")) : month);

            String date = (year == null && month == null) ? "" + (calendar.get(Calendar.YEAR) + calendar.get(Calendar.MONTH)) :
                    (year == null && month != null) ? calendar.get(Calendar.YEAR) + month :
                            (year != null && month == null) ? year + calendar.get(Calendar.MONTH) : year + month;
            // For year "2000" and month "02", the date string is "200002", and getActualMaximum
            // then gives 29 day labels, "01日" to "29日".
            Date parse = monthFormat.parse(date);
            calendar.setTime(parse == null ? new Date() : parse);
            forEachInRange(calendar.getActualMaximum(Calendar.DATE), 1, day -> addDayOfMonth(day));
            // Keeps the day wheel's start position, floored at 0, so the tag can name the same day
            // in the new list.
            int lastDayInt = Math.max(binding.wheelViewDay.getInitPosition(), 0);
            binding.wheelViewDay.setAdapter(new ListWheelAdapter<>(dayItems));
            // If the old position is past the new list, say position 30 after switching to a
            // 28-day month, the tag takes the last label instead.
            String lastDay = lastDayInt >= dayItems.size() ? dayItems.get(dayItems.size() - 1) : dayItems.get(lastDayInt);
            binding.wheelViewDay.setTag(lastDay);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    public final void updateBirthday(View view, Object item) {
        // The tag is the changed wheel's label; the year and month tags read next come from these
        // tags or from selectItem.
        view.setTag(item);
        // Only a year or month change can alter the month length, so a day change skips the
        // rebuild.
        if (view == binding.wheelViewYear || view == binding.wheelViewMonth) {
            String year = (String) binding.wheelViewYear.getTag();
            String month = (String) binding.wheelViewMonth.getTag();
            updateDays(year, month);
        }
        binding.wheelViewYear.getCurrentItem();

        Logger.log(new StringBuilder().append("mWheelViewYear=")
                .append(binding.wheelViewYear.getCurrentItem())
                .append(", mWheelViewMonth=")
                .append(binding.wheelViewMonth.getCurrentItem())
                .append(", mWheelViewDay=")
                .append(binding.wheelViewDay.getCurrentItem())
                .toString());

        // The wheel positions, not the tags, decide the result; each suffix is cut off at its
        // character.
        String selectedYear = yearItems.get(binding.wheelViewYear.getCurrentItem());
        String year = selectedYear.substring(0, selectedYear.indexOf("年"));
        String selectedMonth = monthItems.get(binding.wheelViewMonth.getCurrentItem());
        String month = selectedMonth.substring(0, selectedMonth.indexOf("月"));
        String selectedDay = dayItems.get(binding.wheelViewDay.getCurrentItem());
        String day = selectedDay.substring(0, selectedDay.indexOf("日"));
        // Labels "05月" and "07日" keep their zero padding, giving "yyyy-05-07", which parseBirthday
        // can read back.
        String date = new StringBuilder()
                .append(year)
                .append("-")
                .append(month)
                .append("-")
                .append(day)
                .toString();
        binding.tvBirthday.setText(date);
        viewModel.birthdayText.set(date);
    }

    public void updateAgeIcon() {
        // Exactly one of the two icons is checked at a time: the age icon when pickerVisible is
        // true, otherwise the birthday icon.
        if (viewModel.pickerVisible.get()) {
            binding.ivShowAge.setImageResource(R.drawable.ic_checked);
            binding.ivShowBirthday.setImageDrawable(null);
        } else {
            binding.ivShowBirthday.setImageResource(R.drawable.ic_checked);
            binding.ivShowAge.setImageDrawable(null);
        }
    }

    public void bindShowSwitch() {
        // The state is set before the listener is attached, so this initial setChecked does not
        // write back to the view model.
        binding.switchShow.setChecked(viewModel.isAgeVisible.get());
        binding.switchShow.setOnCheckedChangeListener((view, b) -> onShowFlagChanged(view, b));
    }

    @SuppressLint("SimpleDateFormat")
    public void selectDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        if (date == null) {
            // With no birthday, the wheels start at the current time plus five minutes.
            calendar.setTimeInMillis(System.currentTimeMillis() + 5 * 60 * 1000);
        } else {
            calendar.setTime(date);
        }

        // Formats into the exact label shapes the lists hold, so splitting on spaces gives three
        // strings that indexOf can match.
        SimpleDateFormat dataFormat = new SimpleDateFormat("yyyy年 MM月 dd日");
        String[] split = dataFormat.format(calendar.getTime()).split(" ");
        if (split != null && split.length == 3) {
            selectItem(yearItems, split[0], binding.wheelViewYear);
            selectItem(monthItems, split[1], binding.wheelViewMonth);
            // The day list is rebuilt for the chosen month before the day is selected, so a day
            // such as "31日" exists when the month has it.
            updateDays(split[0], split[1]);
            selectItem(dayItems, split[2], binding.wheelViewDay);
        }
    }

    public final void selectItem(List<String> items, String valueString,
                                 WheelView wheelView) {
        // The tag is set even when the value is not listed, for example a year more than 89 years
        // back, but the wheel position then stays unchanged.
        wheelView.setTag(valueString);
        int position = items.indexOf(valueString);
        if (position >= 0) {
            wheelView.setCurrentItem(position);
        }
    }

    public final void styleWheel(WheelView wheelView, boolean divider) {
        // Shows eight rows, with 8dp text converted to pixels and a divider color of 0.
        wheelView.setItemsVisibleCount(8);
        wheelView.setTextSize(SizeUtils.dp2px(8));
        wheelView.setDividerColor(0);
        wheelView.setAlphaGradient(true);
        wheelView.setCyclic(divider);
    }

    public void returnBirthday() {
        Intent intent = new Intent();
        // The birthday text is left out when isFullDateMode is set, but both flags are always
        // returned.
        if (!viewModel.isFullDateMode) {
            intent.putExtra("TAG_BACK_WITH_BIRTHDAY", binding.tvBirthday.getText().toString());
        }
        intent.putExtra("TAG_BACK_WITH_BIRTHDAY_IS_SHOW", viewModel.isAgeVisible.get());
        intent.putExtra("TAG_BACK_WITH_BIRTHDAY_IS_SHOW_AGE", viewModel.pickerVisible.get());
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    public int getViewModelId() {
        return BR.vm;
    }

    public interface IndexCallback<T> {
        void apply(T index);
    }

    public static final <T> void forEachFromZero(int count, IndexCallback<Integer> function) {
        forEachInRange(count, 0, function);
    }

    /**
     * Calls the function with startIndex up to startIndex + count - 1, so forEachInRange(12, 1, …)
     * passes 1 to 12; a count of zero or less calls nothing.
     */
    public static final <T> void forEachInRange(int count,
                                                int startIndex,
                                                IndexCallback<Integer> function) {
        for (int i = startIndex, T = count + startIndex; i < T; i++) {
            function.apply(i);
        }
    }

    private void addDayOfMonth(Integer day) {
        // Uses the same two-digit "日" format as addDayItem, so the labels match selectDate's
        // "dd日".
        String item = (day > 9 ? String.valueOf(day) : ("0" + day)) + "日";
        dayItems.add(item);
    }
}

/*
 * Mutable holder for one overview's data: five integer codes each paired with a display text, two
 * free-text strings, five lists filled in place, an empty flag, an index and two optional chart
 * data objects. Scalars and strings change only through setters. Each list is final and handed out
 * as the same live object, so callers fill it through its getter. String setters reject null, and
 * the chart fields stay null until set.
 */
package com.elrimex.elrimex.kotlin.model;

import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EduOverview {
    /**
     * Each integer field and its Text partner are set separately; changing one never updates the
     * other, so callers must keep them consistent.
     */
    private int schoolLevel;
    @NotNull
    private String schoolLevelText = "";

    private int schoolStats;
    @NotNull
    private String schoolStatsText = "";

    private int schoolDistrict;
    @NotNull
    private String schoolDistrictText = "";

    private int secondaryDistrict;
    @NotNull
    private String secondaryDistrictText = "";

    private int schoolDorm;
    @NotNull
    private String schoolDormText = "";

    /**
     * The list fields have no setters; the getters return these very lists, so an add or clear
     * made by one caller is seen by every other holder of this object.
     */
    @NotNull
    private final List<SchoolParams> schoolParams = new ArrayList<>();

    /**
     * dataSourceExplain and districtScope start as empty strings rather than null, so their
     * getters never return null even before any setter runs.
     */
    @NotNull
    private String dataSourceExplain = "";

    @NotNull
    private String districtScope = "";

    @NotNull
    private final List<CellName> cellName = new ArrayList<>();

    @NotNull
    private final List<CounterpartSchool> counterpartSchool = new ArrayList<>();

    @NotNull
    private final List<EarlyWarning> warning = new ArrayList<>();

    @NotNull
    private final List<PreviousDiversion> previous = new ArrayList<>();

    /**
     * Starts true, so a fresh instance reads as empty until setEmpty(false) is called.
     */
    private boolean isEmpty = true;

    /**
     * Defaults to 2 and changes only through setIndex.
     */
    private int index = 2;

    /**
     * Null until setLineData or setCombinedData is called, and either can be set back to null, so
     * readers must check.
     */
    @Nullable
    private LineData lineData;

    @Nullable
    private CombinedData combinedData;

    @NotNull
    public final List<CellName> getCellName() {
        return this.cellName;
    }

    @Nullable
    public final CombinedData getCombinedData() {
        return this.combinedData;
    }

    @NotNull
    public final List<CounterpartSchool> getCounterpartSchool() {
        return this.counterpartSchool;
    }

    @NotNull
    public final String getDataSourceExplain() {
        return this.dataSourceExplain;
    }

    @NotNull
    public final String getDistrictScope() {
        return this.districtScope;
    }

    public final int getIndex() {
        return this.index;
    }

    @Nullable
    public final LineData getLineData() {
        return this.lineData;
    }

    @NotNull
    public final List<PreviousDiversion> getPrevious() {
        return this.previous;
    }

    public final int getSchoolDistrict() {
        return this.schoolDistrict;
    }

    @NotNull
    public final String getSchoolDistrictText() {
        return this.schoolDistrictText;
    }

    public final int getSchoolDorm() {
        return this.schoolDorm;
    }

    @NotNull
    public final String getSchoolDormText() {
        return this.schoolDormText;
    }

    public final int getSchoolLevel() {
        return this.schoolLevel;
    }

    @NotNull
    public final String getSchoolLevelText() {
        return this.schoolLevelText;
    }

    @NotNull
    public final List<SchoolParams> getSchoolParams() {
        return this.schoolParams;
    }

    public final int getSchoolStats() {
        return this.schoolStats;
    }

    @NotNull
    public final String getSchoolStatsText() {
        return this.schoolStatsText;
    }

    public final int getSecondaryDistrict() {
        return this.secondaryDistrict;
    }

    @NotNull
    public final String getSecondaryDistrictText() {
        return this.secondaryDistrictText;
    }

    @NotNull
    public final List<EarlyWarning> getWarning() {
        return this.warning;
    }

    /**
     * The flag is independent of the contents: filling the lists or setting texts does not clear
     * it, and setEmpty(true) does not clear them.
     */
    public final boolean isEmpty() {
        return this.isEmpty;
    }

    public final void setCombinedData(@Nullable CombinedData combinedData) {
        this.combinedData = combinedData;
    }

    public final void setDataSourceExplain(@NotNull String dataSourceExplain) {
        // getClass() forces a NullPointerException on null, keeping the string fields non-null;
        // every other text setter does the same.
        dataSourceExplain.getClass();
        this.dataSourceExplain = dataSourceExplain;
    }

    public final void setDistrictScope(@NotNull String districtScope) {
        districtScope.getClass();
        this.districtScope = districtScope;
    }

    public final void setEmpty(boolean isEmpty) {
        this.isEmpty = isEmpty;
    }

    /**
     * Stores any int, zero and negatives included, without a range check.
     */
    public final void setIndex(int index) {
        this.index = index;
    }

    public final void setLineData(@Nullable LineData lineData) {
        this.lineData = lineData;
    }

    public final void setSchoolDistrict(int schoolDistrict) {
        this.schoolDistrict = schoolDistrict;
    }

    public final void setSchoolDistrictText(@NotNull String schoolDistrictText) {
        schoolDistrictText.getClass();
        this.schoolDistrictText = schoolDistrictText;
    }

    public final void setSchoolDorm(int schoolDorm) {
        this.schoolDorm = schoolDorm;
    }

    public final void setSchoolDormText(@NotNull String schoolDormText) {
        schoolDormText.getClass();
        this.schoolDormText = schoolDormText;
    }

    public final void setSchoolLevel(int schoolLevel) {
        this.schoolLevel = schoolLevel;
    }

    public final void setSchoolLevelText(@NotNull String schoolLevelText) {
        schoolLevelText.getClass();
        this.schoolLevelText = schoolLevelText;
    }

    public final void setSchoolStats(int schoolStats) {
        this.schoolStats = schoolStats;
    }

    public final void setSchoolStatsText(@NotNull String schoolStatsText) {
        schoolStatsText.getClass();
        this.schoolStatsText = schoolStatsText;
    }

    public final void setSecondaryDistrict(int secondaryDistrict) {
        this.secondaryDistrict = secondaryDistrict;
    }

    public final void setSecondaryDistrictText(@NotNull String secondaryDistrictText) {
        secondaryDistrictText.getClass();
        this.secondaryDistrictText = secondaryDistrictText;
    }
}

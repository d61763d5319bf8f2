/*
 * Holds one calendar day's data as a plain mutable bean with no logic of its own. Date parts and
 * the n_event, n_rutu and n_fest fields sit beside four value and end-string pairs (tithi,
 * nakshatra, yog, karan) and the varjyam, durmuhurat and goodtime strings. A bean is built either
 * by the twenty-argument constructor or by the empty one followed by setters, and every field is
 * read back through its own getter.
 */
package com.veldalia.englishcalender.classes;

public class DataBeans {

    /**
     * The three time strings are stored exactly as given; no format or range is checked here or in
     * their setters.
     */
    private String durmuhurat;
    private String varjyam;
    private String goodtime;

    private String n_day;
    private String n_month;
    private String n_event;
    private String n_rutu;

    /**
     * With the empty constructor and no setter calls, these ints stay 0 and every String field
     * stays null.
     */
    private int n_fest;
    private int n_id;
    private int n_date;
    private int n_year;
    private int n_desi_year;

    /**
     * Each of tithi, nakshatra, yog and karan keeps its Ends string in a separate field, so
     * setting one does not change its partner.
     */
    private String tithi;
    private String tithiEnds;

    private String nakshatra;
    private String nakshatraEnds;

    private String yog;
    private String yogEnds;

    private String karan;
    private String karanEnds;

    public DataBeans() {
    }

    /**
     * Parameter order differs from field order: the nine n_ values come first, then the four value
     * and end pairs, then varjyam, durmuhurat and goodtime. Fifteen of the twenty parameters are
     * Strings, so two swapped arguments still compile and are stored in the wrong fields; callers
     * must follow this exact order.
     */
    public DataBeans(int n_fest, int n_id, int n_date, String n_day, String n_month, int n_year, String n_event, String n_rutu, int n_desi_year,
                     String tithi, String tithiEnds, String nakshatra, String nakshatraEnds, String yog, String yogEnds, String karan, String karanEnds, String varjyam, String durmuhurat, String goodtime) {

        this.n_fest = n_fest;
        this.n_id = n_id;
        this.n_date = n_date;
        this.n_day = n_day;
        this.n_month = n_month;
        this.n_year = n_year;
        this.n_event = n_event;
        this.n_rutu = n_rutu;
        this.n_desi_year = n_desi_year;
        this.tithi = tithi;

        this.tithiEnds = tithiEnds;
        this.nakshatra = nakshatra;
        this.nakshatraEnds = nakshatraEnds;
        this.yog = yog;
        this.yogEnds = yogEnds;
        this.karan = karan;
        this.karanEnds = karanEnds;
        this.varjyam = varjyam;
        this.durmuhurat = durmuhurat;
        this.goodtime = goodtime;
    }

    public int getN_fest() {
        return n_fest;
    }

    public void setN_fest(int n_fest) {
        this.n_fest = n_fest;
    }

    public int getN_id() {
        return n_id;
    }

    public void setN_id(int n_id) {
        this.n_id = n_id;
    }

    /**
     * n_date and n_year are ints while n_day and n_month are Strings, so callers that combine them
     * must convert between the two forms themselves.
     */
    public int getN_date() {
        return n_date;
    }

    public void setN_date(int n_date) {
        this.n_date = n_date;
    }

    public String getN_day() {
        return n_day;
    }

    public void setN_day(String n_day) {
        this.n_day = n_day;
    }

    public String getN_month() {
        return n_month;
    }

    public void setN_month(String n_month) {
        this.n_month = n_month;
    }

    public int getN_year() {
        return n_year;
    }

    public void setN_year(int n_year) {
        this.n_year = n_year;
    }

    public String getN_event() {
        return n_event;
    }

    public void setN_event(String n_event) {
        this.n_event = n_event;
    }

    public String getN_rutu() {
        return n_rutu;
    }

    public void setN_rutu(String n_rutu) {
        this.n_rutu = n_rutu;
    }

    public int getN_desi_year() {
        return n_desi_year;
    }

    public void setN_desi_year(int n_desi_year) {
        this.n_desi_year = n_desi_year;
    }

    public String getTithi() {
        return tithi;
    }

    public void setTithi(String tithi) {
        this.tithi = tithi;
    }

    public String getTithiEnds() {
        return tithiEnds;
    }

    public void setTithiEnds(String tithiEnds) {
        this.tithiEnds = tithiEnds;
    }

    public String getNakshatra() {
        return nakshatra;
    }

    public void setNakshatra(String nakshatra) {
        this.nakshatra = nakshatra;
    }

    public String getNakshatraEnds() {
        return nakshatraEnds;
    }

    public void setNakshatraEnds(String nakshatraEnds) {
        this.nakshatraEnds = nakshatraEnds;
    }

    public String getYog() {
        return yog;
    }

    public void setYog(String yog) {
        this.yog = yog;
    }

    public String getYogEnds() {
        return yogEnds;
    }

    public void setYogEnds(String yogEnds) {
        this.yogEnds = yogEnds;
    }

    public String getKaran() {
        return karan;
    }

    public void setKaran(String karan) {
        this.karan = karan;
    }

    public String getKaranEnds() {
        return karanEnds;
    }

    public void setKaranEnds(String karanEnds) {
        this.karanEnds = karanEnds;
    }

    public String getVarjyam() {
        return varjyam;
    }

    public void setVarjyam(String varjyam) {
        this.varjyam = varjyam;
    }

    public String getDurmuhurat() {
        return durmuhurat;
    }

    public void setDurmuhurat(String durmuhurat) {
        this.durmuhurat = durmuhurat;
    }

    public String getGoodtime() {
        return goodtime;
    }

    public void setGoodtime(String goodtime) {
        this.goodtime = goodtime;
    }
}

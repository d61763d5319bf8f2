/*
 * Styles calendar day cells, both in-app views and home-screen widget RemoteViews, by turning an
 * integer day code and weekend and current-day flags into text colours, an icon drawable and a
 * highlighted cell background; it also loads and shows interstitial ads and stores string values
 * in the default shared preferences. An instance wraps one Context and loads the font asset in its
 * constructor, and setFest later applies that font, so styling can start as soon as construction
 * returns. The ad object and the preferences handle are static fields, so every instance shares
 * them. requestInterstitialAds has to run before displayInterstitial, because displayInterstitial
 * dereferences the static ad object. The two preference methods are static and need only a
 * Context.
 */
package com.veldalia.englishcalender.classes;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.veldalia.englishcalender.R;
import com.veldalia.englishcalender.adapter.DataAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

/**
 * Per-instance state is the Context, the font and the cell layout last styled. Ad and preference
 * state sit in static fields that every instance reads and overwrites.
 */
public class utility {

    /**
     * Static, so the ad loaded through one instance is the one shown through any other instance.
     * Each requestInterstitialAds call replaces it, and it stays null until the first such call.
     */
    public static InterstitialAd mInterstitialAd;


    /**
     * Set by setFest's helper setFont from the asset kokila.ttf and applied in bold to each date
     * TextView that setFest styles. Widget cells never use it.
     */
    public Typeface font_kokila;

    public static String clickdate;
    /**
     * Source of resources, assets and the ad unit id for every method of the instance. The ad
     * object and DataAdapter are also built from it.
     */
    private Context context;
    /**
     * Kept as a field, not a local. setFest reassigns it on each call, so after a call it refers
     * to the last cell passed in.
     */
    RelativeLayout GridViewItems;
    public static int year;
    public static int month;
    /**
     * Reassigned by both static preference methods on every call, so after either runs it refers
     * to the default preferences of the Context passed last. It is null until one of them runs.
     */
    public static SharedPreferences sharedPref;
    DataAdapter dba;

    /**
     * Order matters: context is stored first because setFont reads its assets and DataAdapter
     * receives it. Calling setFont here means font_kokila is set before any setFest call. A
     * missing kokila.ttf makes Typeface.createFromAsset throw a RuntimeException, so construction
     * fails instead of leaving the font null.
     */
    public  utility(Context context){
        this.context =context;
        setFont();
        dba= new DataAdapter(this.context);
    }

    /**
     * Builds a fresh InterstitialAd for this instance's Context, sets its ad unit id and starts
     * loading with a default request. Loading is asynchronous: the method returns at once, and
     * isLoaded stays false until the ad arrives.
     */
    public void requestInterstitialAds() {
        mInterstitialAd = new InterstitialAd(context);
        // The id comes from the string resource interstitialAd_id_prod. It has to be set before
        // loadAd, because the ads library rejects a load on an ad with no unit id.
        mInterstitialAd.setAdUnitId(context.getString(R.string.interstitialAd_id_prod));
        // An empty builder gives a request with no extras or targeting, and every call uses the
        // same default request.
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);
    }

    /**
     * Shows the shared ad if it has finished loading; otherwise it starts a new load and shows
     * nothing, so a later call is the one that can display it. Example: a call right after startup
     * finds isLoaded false, calls requestInterstitialAds and returns. A call made after that load
     * completes finds isLoaded true and shows the ad.
     */
    public void displayInterstitial() {

            // isLoaded is false both while a load is pending and after a load has failed, so both
            // cases fall through to a new request. If no request has ever run on any instance, the
            // field is null and this call throws NullPointerException.
            if (mInterstitialAd.isLoaded()) {
                mInterstitialAd.show();
            }else {
                // The new request replaces the static ad object, including one whose load is still
                // pending.
                requestInterstitialAds();
            }
    }
    /**
     * Public, so callers can reload the font. Each call creates a new Typeface from the asset and
     * replaces the field; a missing asset throws a RuntimeException here.
     */
    public void setFont(){
        this.font_kokila  = Typeface.createFromAsset(this.context.getAssets(),"kokila.ttf");
    }
    /**
     * Styles one day cell of the in-app calendar grid in a fixed order: base text colour from sunday
     * and saturday, then the per-code icon, then the font. Because the switch runs after the base
     * colour, the white used for the current day overrides sun or black. vGridItemLayout must be a
     * RelativeLayout, or the cast throws ClassCastException. dateItem is a code, and only the
     * codes listed in the switch get an icon.
     */
    public void setFest(TextView fest,TextView date,int dateItem,boolean dateCurrent ,boolean saturday,boolean sunday,View vGridItemLayout){

        // sunday and saturday give the same sun colour, so either flag alone is enough. Only when
        // both are false does the text fall back to black.
        if (sunday) {
            // getColor returns a packed ARGB int, and setTextColor applies it to every state of
            // the text, replacing any colour state list the layout gave the view.
            fest.setTextColor(this.context.getResources().getColor(R.color.sun));
            date.setTextColor(this.context.getResources().getColor(R.color.sun));

        }else if(saturday){
            fest.setTextColor(this.context.getResources().getColor(R.color.sun));
            date.setTextColor(this.context.getResources().getColor(R.color.sun));
        }
        else {
            fest.setTextColor(this.context.getResources().getColor(R.color.black));
            date.setTextColor(this.context.getResources().getColor(R.color.black));
        }

        // Stored in the field so every case can reach it. Only current-day branches change its
        // background, so on other days the layout keeps whatever background it already had.
        GridViewItems=(RelativeLayout) vGridItemLayout;

        // Each listed code follows one pattern. On the current day it puts R.drawable.current
        // behind the whole cell and the code's icon behind fest, turns the date text white and
        // empties fest. On other days it only empties fest and sets the icon, so the sun or black
        // date colour from above stays.
        switch(dateItem) {
            case 1:
                // Example with dateItem 1, dateCurrent true and sunday true: the first block makes
                // both texts sun, then this branch sets the current background, the punam icon and
                // white date text. The date ends up white and fest empty over its icon.
                if(dateCurrent) {
                    // The highlight goes on the whole cell layout, not on fest, so it sits behind
                    // the date as well as the icon.
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.punam);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    // Emptying fest leaves only its background drawable visible, so the icon
                    // appears with no label over it. These calls each touch a different property,
                    // so their order inside the branch does not change the result.
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.punam);
                }
                break;
            case 2:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.amas);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.amas);
                }

                break;
            case 3:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.dhanteras);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.dhanteras);
                }
                break;
            case 4:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.kali_choudas);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.kali_choudas);
                }

                break;
            case 5:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.diwali);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.diwali);
                }
                break;
            case 6:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.padvo);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.padvo);
                }
                break;
            case 7:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.bhaibij);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.bhaibij);
                }

                break;
            case 8:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.labh_pancham);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.labh_pancham);
                }

                break;
            case 9:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.milad);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.milad);
                }

                break;
            case 10:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.christmas);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.christmas);
                }

                break;
            case 11:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.makersankrati);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.makersankrati);
                }

                break;
            case 12:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.nation_day);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.nation_day);
                }
                break;
            // The only code whose non-current branch does more than set an icon: it also paints
            // the date digits with a multi-colour gradient. On the current day the gradient step
            // is skipped, so the date stays plain white there.
            case 15:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.new_year);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.new_year);
                    // Measures the date text with its own paint, so the gradient spans exactly the
                    // drawn digits at the present text size. The cast requires date's text to be a
                    // String; a Spanned or other CharSequence makes it throw ClassCastException.
                    // The text present at this moment decides the width.
                    float textWidth = date.getPaint().measureText((String) date.getText());

                    // The gradient line runs diagonally from (0,0) to (textWidth, textSize). With
                    // null positions the five colours are spaced evenly at 0, 0.25, 0.5, 0.75 and
                    // 1 along it, and CLAMP extends the end colours beyond. Example: a width of 40
                    // px and a text size of 30 px give a line to (40,30), whose midpoint (20,15)
                    // takes the third colour.
                    LinearGradient gradient = new LinearGradient(0, 0, textWidth,date.getTextSize(),
                            new int[]{Color.parseColor("#F97C3C"), Color.parseColor("#FDB54E"),
                                    Color.parseColor("#64B678"), Color.parseColor("#478AEA"),
                                    Color.parseColor("#8446CC")}, null, Shader.TileMode.CLAMP);
                    // With a shader on the paint, the text is filled from the gradient instead of
                    // the sun or black colour chosen above. The shader belongs to the date view's
                    // paint, so it stays with that view after this call returns.
                    date.getPaint().setShader(gradient);
                }

                break;
            case 16:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.lohdi);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.lohdi);
                }

                break;
            case 17:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.vastnat_panchmi);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.vastnat_panchmi);

                }
                break;
            case 19:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.holi);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.holi);
                }

                break;
            case 21:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.ramnavmi);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.ramnavmi);
                }
                break;
            case 22:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.jagnath_yatra);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.jagnath_yatra);
                }

                break;
            case 25:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.rakshabandhan);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.rakshabandhan);
                }
                break;
            case 26:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.janmasthmi);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.janmasthmi);
                }
                break;
            case 27:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.ganeshchaturti);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.ganeshchaturti);
                }
                break;
            case 28:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.onam);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.onam);
                }

                break;
            case 31:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.vijyadasmi);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.vijyadasmi);
                }
                break;
            case 32:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.kadva_choth);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.kadva_choth);
                }

                break;
            case 33:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.good_friday);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.good_friday);
                }

                break;
            case 41:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.shivratri);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.shivratri);
                }

                break;
            case 44:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.mahavir);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.mahavir);
                }

                break;
            // Codes 47, 49, 50 and 72 all use R.drawable.ramjan_ead, so changing that drawable
            // changes the cells of all four codes. This switch and the one in setFestWidget share
            // this mapping.
            case 47:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.ramjan_ead);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.ramjan_ead);
                }

                break;
            case 49:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.ramjan_ead);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.ramjan_ead);
                }
                break;
            case 50:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.ramjan_ead);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.ramjan_ead);
                }

                break;
            case 52:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.paryushn);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.paryushn);
                }

                break;
            case 55:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.gandhi);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.gandhi);
                }

                break;
            case 56:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.buddha);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.buddha);
                }

                break;
            case 57:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.gudi_padvo);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.gudi_padvo);
                }
                break;
            // Codes 67 and 68 share R.drawable.jaya_parvati, and their cases are identical.
            case 67:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.jaya_parvati);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.jaya_parvati);
                }
                break;
            case 68:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.jaya_parvati);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.jaya_parvati);
                }
                break;
            case 71:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.parshi);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.parshi);
                }

                break;
            case 72:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.ramjan_ead);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.ramjan_ead);
                }

                break;
            case 74:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.shitla_satam);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.shitla_satam);
                }
                break;
            case 80:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.kabir);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.kabir);
                }

                break;
            case 81:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.gurunank);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.gurunank);
                }

                break;
            case 83:
                if(dateCurrent) {
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    fest.setBackgroundResource(R.drawable.laber);
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                    fest.setText("");
                }else{
                    fest.setText("");
                    fest.setBackgroundResource(R.drawable.laber);
                }

                break;
            // Any code without a case lands here, for example 0, 13, 14, 18 or a negative value.
            // Unlike the listed codes, no icon is set and fest's text is left as the caller set
            // it. Example: dateItem 13 with saturday true and dateCurrent false gives sun-coloured
            // date and fest text and no background change.
            default:
                if(dateCurrent) {
                    // The current-day highlight does not depend on the icon: a day with no listed
                    // code still gets R.drawable.current behind the whole cell.
                    GridViewItems.setBackgroundResource(R.drawable.current);
                    // fest keeps its caller-set text here, so its colour changes along with the
                    // date's. Listed codes skip this step because their fest text is empty.
                    fest.setTextColor(this.context.getResources().getColor(R.color.white));
                    date.setTextColor(this.context.getResources().getColor(R.color.white));
                }
        }
        // Runs after the switch for every code, so each in-app date gets the kokila typeface in
        // bold. If the typeface that results is not itself bold, TextView draws a synthetic bold.
        date.setTypeface(font_kokila,Typeface.BOLD);
    }

    /**
     * Widget counterpart of setFest. It takes view ids instead of views and records the same
     * colour, icon and background choices as actions on remoteViews. The actions take effect only
     * when the caller applies or pushes remoteViews. Unlike setFest, it uses
     * R.drawable.cur_grid_widget_size for the current-day background, sets no typeface and gives
     * code 15 no gradient, and no cast can fail because gridLayout is only an id.
     */
    public void setFestWidget(int gridLayout,int date,int fest,int dateItem,boolean dateCurrent ,boolean saturday,boolean sunday,RemoteViews remoteViews){

        // Same base-colour rule as setFest: sunday or saturday gives sun, otherwise black. The white
        // recorded below for the current day comes later in the action list, so it wins when the
        // actions are applied in order.
        if (sunday) {
            // setTextColor on RemoteViews only records an action for the view with id fest;
            // nothing changes on screen until the caller applies or pushes the RemoteViews.
            remoteViews.setTextColor(fest, this.context.getResources().getColor(R.color.sun));
            remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.sun));

        }else if(saturday){
            remoteViews.setTextColor(fest, this.context.getResources().getColor(R.color.sun));
            remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.sun));
        }
        else {
            remoteViews.setTextColor(fest, this.context.getResources().getColor(R.color.black));
            remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.black));
        }

        // Mirrors setFest's switch case by case, with the same codes and icons. The same codes
        // share drawables: ramjan_ead for 47, 49, 50 and 72, and jaya_parvati for 67 and 68. A
        // code added to only one of the two switches would style app cells and widget cells
        // differently.
        switch(dateItem) {
            case 1:
                if(dateCurrent) {
                    // setInt records a call to setBackgroundResource, by name, on the view with id
                    // gridLayout. The call is made when the actions are applied, so a method
                    // RemoteViews cannot invoke fails then, not here.
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.punam);
                    // Empty text plus the icon background makes fest show only the drawable, as in
                    // setFest.
                    remoteViews.setTextViewText(fest, "");
                   }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.punam);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 2:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.amas);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.amas);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 3:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.dhanteras);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.dhanteras);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 4:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.kali_choudas);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.kali_choudas);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 5:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.diwali);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.diwali);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 6:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.padvo);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.padvo);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 7:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.bhaibij);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.bhaibij);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 8:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.labh_pancham);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.labh_pancham);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 9:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.milad);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.milad);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 10:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.christmas);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.christmas);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 11:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.makersankrati);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.makersankrati);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 12:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.nation_day);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.nation_day);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            // Unlike setFest's case 15, this one gives the date no gradient; it behaves like every
            // other listed code.
            case 15:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.new_year);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.new_year);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 16:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.lohdi);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.lohdi);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 17:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.vastnat_panchmi);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.vastnat_panchmi);
                    remoteViews.setTextViewText(fest, "");

                }
                break;
            case 19:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.holi);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.holi);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 21:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ramnavmi);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ramnavmi);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 22:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.jagnath_yatra);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.jagnath_yatra);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 25:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.rakshabandhan);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.rakshabandhan);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 26:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.janmasthmi);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.janmasthmi);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 27:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ganeshchaturti);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ganeshchaturti);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 28:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.onam);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.onam);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 31:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.vijyadasmi);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.vijyadasmi);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 32:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.kadva_choth);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.kadva_choth);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 33:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.good_friday);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.good_friday);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 41:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.shivratri);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.shivratri);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 44:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.mahavir);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.mahavir);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 47:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ramjan_ead);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ramjan_ead);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 49:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ramjan_ead);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ramjan_ead);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 50:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ramjan_ead);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ramjan_ead);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 52:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.paryushn);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.paryushn);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 55:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.gandhi);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.gandhi);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 56:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.buddha);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.buddha);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 57:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.gudi_padvo);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.gudi_padvo);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 67:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.jaya_parvati);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.jaya_parvati);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 68:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.jaya_parvati);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.jaya_parvati);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 71:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.parshi);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.parshi);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 72:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ramjan_ead);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.ramjan_ead);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 74:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.shitla_satam);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.shitla_satam);
                    remoteViews.setTextViewText(fest, "");
                }
                break;
            case 80:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.kabir);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.kabir);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 81:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.gurunank);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.gurunank);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            case 83:
                if(dateCurrent) {
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.laber);
                    remoteViews.setTextViewText(fest, "");
                }else{
                    remoteViews.setInt(fest,"setBackgroundResource",R.drawable.laber);
                    remoteViews.setTextViewText(fest, "");
                }

                break;
            // Unlisted codes get no icon and keep fest's text. On the current day fest is whitened
            // along with the date, where listed codes empty fest instead.
            default:
                if(dateCurrent) {
                    // The same widget-specific highlight as the listed codes, so a current day
                    // with no icon is still marked.
                    remoteViews.setInt(gridLayout,"setBackgroundResource",R.drawable.cur_grid_widget_size);
                    remoteViews.setTextColor(date, this.context.getResources().getColor(R.color.white));
                    remoteViews.setTextColor(fest, this.context.getResources().getColor(R.color.white));
                }
        }
    }

    /**
     * Stores value under key in the application's default SharedPreferences, the same store
     * getLastsync reads. A null value removes the key, after which getLastsync returns Not sync.
     */
    public static void setLastSync(String  key,String value,Context context){
        // Taking the preferences from the Context argument, not from an instance, lets this static
        // method run without a utility object.
        sharedPref= PreferenceManager.getDefaultSharedPreferences(context);
        // The editor holds the change until commit, and this call makes one change per commit.
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putString(key, value);
        // commit writes synchronously, so the value is persisted before the method returns, and
        // the calling thread waits for the disk write.
        editor.commit();
    }

    /**
     * Reads key from the default preferences that setLastSync writes and returns the literal Not
     * sync when the key was never stored or was removed. Example: before any setLastSync for key
     * k, getLastsync(k, ctx) returns Not sync; after setLastSync(k, v, ctx) it returns v. A
     * non-String value stored under the key makes getString throw ClassCastException.
     */
    public static String getLastsync(String key,Context context){
        sharedPref = PreferenceManager.getDefaultSharedPreferences(context);
        return sharedPref.getString(key, "Not sync");
    }
}

/*
 * Callback receiving the three names chosen in the city picker, top level first.
 */
package app.home.city.callback;

public interface OnCitySelectListener {

    void onSelected(String city, String province, String properName);
}

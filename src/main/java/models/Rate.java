/*
 * Plain data for one currency, all strings, which RateAdapter shows as they are.
 */
package models;

/**
 * One currency's exchange rate of the day.
 */
public class Rate {
    public String name;
    public String iso3;
    public String buy;
    public String sell;
    public String date;
}

/*
 * Plain data for one vacancy. JobAdapter shows its text fields in a row and sends lotDetailId to
 * the detail dialog.
 */
package models;

/**
 * One vacancy of the job list.
 */
public class LotDetail {
    public int lotDetailId;
    public String lotNo;
    public String skillName;
    public String companyName;
    public String countryName;
    public String salaryStr;
    public String currency;
    public String deadLine;
}

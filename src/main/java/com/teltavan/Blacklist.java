package com.teltavan;

/**
 * One row of the block list, the white list or the block history. Two entries are equal when their
 * phone numbers are, so lists can be searched with contains(new Blacklist(number)).
 */
public class Blacklist {

    public long id;
    public String phoneNumber;
    public String title;
    public String dateTime;

    public Blacklist() {

    }

    public Blacklist(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    /**
     * Only phoneNumber counts; id, title and dateTime are ignored. Two rows with the same number
     * from different lists are therefore equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Blacklist)) {
            return false;
        }
        String other = ((Blacklist) obj).phoneNumber;
        return phoneNumber == null ? other == null : phoneNumber.equals(other);
    }

    @Override
    public int hashCode() {
        return phoneNumber == null ? 0 : phoneNumber.hashCode();
    }
}

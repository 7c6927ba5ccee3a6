package br.com.cynorel.comparerealties.source;

/**
 * The outcome of a comparison: for each compared value, the position of the realty that is best
 * in it (the lowest price; the largest area, most bedrooms, most parking spaces).
 */
public class CompareList {

    public static final int PRICE = 0;
    public static final int AREA = 1;
    public static final int BEDROOMS = 2;
    public static final int VACANCIES = 3;

    private final int[] mBest;

    public CompareList(int bestPrice, int bestArea, int bestBedrooms, int bestVacancies) {
        mBest = new int[]{bestPrice, bestArea, bestBedrooms, bestVacancies};
    }

    public boolean isBest(int value, int position) {
        return mBest[value] == position;
    }
}

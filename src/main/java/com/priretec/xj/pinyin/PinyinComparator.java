/*
 * Orders ZZ_Customer items by their letters string, putting "@" first and "#" last, through one
 * lazily created shared comparator.
 */
package com.priretec.xj.pinyin;

import com.priretec.xj.bean.ZZ_Customer;

import java.util.Comparator;

/**
 * 根据拼音来排列ListView里面的数据类
 *
 */  
public class PinyinComparator implements Comparator<ZZ_Customer> {  
	
	public static PinyinComparator instance = null;
	
	/**
	 * Builds the comparator on the first call, then returns that same object.
	 */
	public static PinyinComparator getInstance() {
        if(instance == null) {
        	instance = new PinyinComparator();
        }
        return instance;
	}

    /**
     * Equal letters are checked first, so "@" against "@" gives 0; otherwise "@" vs "B" gives -1,
     * "B" vs "#" gives -1, and "B" vs "C" falls through to String.compareTo.
     */
    public int compare(ZZ_Customer o1, ZZ_Customer o2) {  
        if (o1.getLetters().equals(o2.getLetters())) {
            return 0;
        } else if (o1.getLetters().equals("@")  
                || o2.getLetters().equals("#")) {  
            return -1;  
        } else if (o1.getLetters().equals("#")  
                || o2.getLetters().equals("@")) {  
            return 1;  
        } else {  
            return o1.getLetters().compareTo(o2.getLetters());  
        }  
    }  
  
}

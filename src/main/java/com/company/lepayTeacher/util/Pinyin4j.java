/*
 * Turns Chinese text into the first letter of each character's toneless pinyin, in a chosen case
 * and with an optional separator. The constructor sets up one output format that every call
 * reuses. toPinyinWithSeparator changes that format's case type on each call, so the setting stays
 * on the instance afterwards. Characters up to code 128, and characters pinyin4j cannot convert,
 * are copied through unchanged.
 */
package com.company.lepayTeacher.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

public class Pinyin4j {

	HanyuPinyinOutputFormat defaultFormat =
			null;

	public Pinyin4j(){
		defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		defaultFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
	}
	
	public String toPinyin(String chinese) throws BadHanyuPinyinOutputFormatCombination{
		return toPinyinWithSeparator(chinese,"",Type.UPPERCASE);
	}

	public String toPinyinWithSeparator(String chinese,String separator,Type type)
			throws BadHanyuPinyinOutputFormatCombination{
		// Null, empty or blank input returns an empty string.
		if(chinese==null||chinese.trim().length()==0){
			return "";
		}
		if(type==Type.UPPERCASE){
			defaultFormat.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		}else{
			defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		}
				
		String pinyinStr = "";
		char[] newChar = chinese.toCharArray();
		for (int i = 0; i < newChar.length; i++) {
			char theChar = newChar[i];
			if(theChar <= 128){
				pinyinStr += theChar;
				continue;
			}
			// For characters with several readings, only the first returned reading is used.
			String[] array = PinyinHelper.toHanyuPinyinStringArray(newChar[i],
					defaultFormat);
			if (array == null) {
				pinyinStr += theChar;
			} else {
				String uniqueStr=array[0];
				if(type==Type.FIRSTUPPER){
					uniqueStr = array[0].toUpperCase().charAt(0)+uniqueStr.substring(1);
				}
				// Keeps only the first letter, so "张三" gives "ZS", or "Z-S" with separator "-".
				// FIRSTUPPER uses the lowercase format and then upper-cases that letter, so it
				// ends up the same as UPPERCASE.
				if (uniqueStr.length()>=1){
					uniqueStr=uniqueStr.substring(0,1);
				}

				// A separator follows each converted character except the last one. Pass-through
				// characters get none.
				pinyinStr += uniqueStr+(i==newChar.length-1?"":separator);
			}
		}
		return pinyinStr.trim();
	}
	
	public enum Type{UPPERCASE,LOWERCASE,FIRSTUPPER}
}

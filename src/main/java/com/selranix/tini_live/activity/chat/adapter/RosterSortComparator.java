/*
 * Comparator that orders roster entries by the String from getSortLetters, delegating the work to
 * compareRoster.
 */
package com.selranix.tini_live.activity.chat.adapter;

import com.selranix.tini_live.entity.chat.RosterInfo;

import java.util.Comparator;

public class RosterSortComparator implements Comparator<RosterInfo>{

    public int compareRoster(RosterInfo item1, RosterInfo item2){
    	//按首字母升序排列，"@"排在最前，"#"排在最后
		if(item1.getSortLetters().equals(item2.getSortLetters())){
			return 0;
		}else if(item1.getSortLetters().equals("@") || item2.getSortLetters().equals("#")){
			return -1;
		}else if(item1.getSortLetters().equals("#") || item2.getSortLetters().equals("@")){
			return 1;
		}else{
			return item1.getSortLetters().compareTo(item2.getSortLetters());
		}
    }
	
	@Override
	public int compare(RosterInfo first, RosterInfo second) {
		return compareRoster(first, second);
	}

}

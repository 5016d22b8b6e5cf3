/*
 * Comparator that puts BoxResult entries whose won flag is true ahead of those where it is false.
 */
package com.rendabex.sdk;

import java.util.Comparator;

final class ResultOrderComparator implements Comparator {
	
	ResultOrderComparator(BoxResultDialog boxResultDialog){
	}

	@Override
	public final int compare(Object first, Object second) {
		BoxResult rs = (BoxResult)first;
		BoxResult rs1 = (BoxResult)second;
		// Equal flags compare as 0, so a stable sort keeps their order; e.g. [lost A, won B, lost
		// C] sorts to [B, A, C].
		return rs.won == rs1.won ? 0 : (rs.won ? -1 : 1);
	}

}

/*
 * Orders accounts with active ones first. Two active accounts compare equal, and between two
 * inactive ones the account without autopay comes first.
 */
package app.binding;

import app.billing3.Account2;

import java.util.Comparator;

public final class ReviewItemComparator implements Comparator<Account2> {

	@Override
	public final int compare(Account2 accountA, Account2 accountB) {
		int activePoints = 0;

		if (accountA.active && !accountB.active) {
			activePoints = -1;
		} else if (!accountA.active && accountB.active) {
			activePoints = 1;
		}

		// Reached only when both accounts are inactive.
		if (activePoints == 0 && !accountA.active) {
			if (accountA.autopay && !accountB.autopay) {
				activePoints = 1;
			} else if (!accountA.autopay && accountB.autopay) {
				activePoints = -1;
			}
		}

		return activePoints;
	}
}

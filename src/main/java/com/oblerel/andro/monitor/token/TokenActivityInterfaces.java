/*
 * Callback interfaces for token screens: cache eviction, tab title updates with a token count,
 * token limit updates and scroll direction.
 */
package com.oblerel.andro.monitor.token;

public interface TokenActivityInterfaces {
	interface CacheAction {
		void onEvictCache();
	}

	interface TabTitleUpdate {
		void onUpdateTabTitle(int pos, int tokenCount);
	}

	interface TokenLimitUpdate {
		void onTokenLimitUpdate(int tokenCount);
	}

	interface RecyclerScroll {
		void onRecyclerScrolled(boolean scrollUp);
	}
}

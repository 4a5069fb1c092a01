/*
 * Run on its own thread from ShengPayFragment.onCreate, it writes the client IP from IpAddressUtil
 * into the fragment's userIp field, which buildOrderJson reads later.
 */
package com.valnonor.sdk.ui;

import com.valnonor.util.IpAddressUtil;

class ClientIpFetcher implements Runnable {
	final ShengPayFragment owner;

	ClientIpFetcher(final ShengPayFragment owner) {
		this.owner = owner;
	}

	@Override
	public void run() {
		owner.userIp = IpAddressUtil.getClientIp();
	}
}

/*
 * Routes ad load and show requests for a placement, called a moment, to a concrete ad channel,
 * gated by an optional AdStatusListener. load checks that the listener is active, then picks a
 * channel by weighted random choice from the moment's JSON array from WordSegmenter, and hands the
 * moment and channel value to the AdLoader singleton. The show methods delegate to AdLoader and
 * then tell the listener the ad closed and its status changed. isLoaded and isReady always report
 * false.
 */
package app.util;

import android.content.Context;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.ralvovan.workout.abs.buttock.CipherUtil;
import com.ralvovan.workout.abs.buttock.xifs.XAdChannelBulletCallback;
import com.ralvovan.workout.abs.buttock.xifs.XRProxyChannelMgr;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Random;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdChannelRouter implements AdRouter {
	/**
	 * Optional gate; when null, every load and show runs without checks or notifications.
	 */
	@Nullable
	private AdStatusListener limiter;

	public AdChannelRouter(@Nullable AdStatusListener limiter) {
		this.limiter = limiter;
	}

	@Override
	public void load(final Context context, final String moment, XAdChannelBulletCallback callback, final String context2) {
		AdStatusListener limiter = this.limiter;
		// An inactive listener stops the load before any channel is picked or any SDK work starts.
		if ((null != limiter) && !limiter.isActive()) {
			LogUtil.verbose(CipherUtil.encrypt(""));
			return;
		}

		AdChannelType adChannelType = null;
		adChannelType = pickChannel(context, moment);
		if (null != adChannelType) {
			AdLoader.instance(context).load(moment, callback, adChannelType.getValue());
		}
	}

	@Override
	public boolean isLoaded() {
		return false;
	}

	@Override
	public boolean isReady() {
		return false;
	}

	@Override
	public void showSync(Context context, String moment, XAdChannelBulletCallback callback, String context2) {
		// Unlike showAsync, this path does not ask isActive first; the listener is notified as
		// soon as the AdLoader call returns.
		AdLoader.instance(context).showSync(moment, callback);
		AdStatusListener limiter = this.limiter;
		if (null != limiter) {
			limiter.onClosed();
			limiter.onStatusChanged(true);
			LogUtil.verbose(CipherUtil.encrypt(""));
		}
	}

	@Override
	public void showAsync(Context context, String moment, XAdChannelBulletCallback callback, String context2) {
		AdStatusListener limiter = this.limiter;
		if ((null != limiter) && !limiter.isActive()) {
			LogUtil.verbose(CipherUtil.encrypt(""));
			return;
		}
		// Passes no container, whereas showBanner hands AdLoader the ViewGroup that should host
		// the ad.
		AdLoader.instance(context).showASync(moment, callback, null);
		AdStatusListener limiter2 = this.limiter;
		if (null != limiter2) {
			limiter2.onClosed();
			limiter2.onStatusChanged(true);
			LogUtil.verbose(CipherUtil.encrypt(""));
		}
	}

	/**
	 * Counts primes strictly below n by trial division against the primes found so far; for n=10,
	 * n becomes 9, 2 and 3 are seeded, 5 and 7 are added, and 4 is returned. Any n up to 2 gives
	 * 0.
	 */
	public int countPrimes(int n) {
		n--;
		ArrayList<Integer> primes = new ArrayList<>();
		if (n <= 1) {
			return 0;
		}
		if (n == 2) {
			return 1;
		}
		if (n == 3) {
			return 2;
		}
		primes.add(2);
		primes.add(3);
		for (int number = 4; number <= n; number++) {
			boolean isPrime = true;
			for (Integer prime : primes) {
				if (number % prime == 0) {
					isPrime = false;
					break;
				}
			}
			if (isPrime) {
				primes.add(number);
			}
		}

		return primes.size();
	}

	/**
	 * Sums the squares of the decimal digits, e.g. 19 gives 1 + 81 = 82; zero or negative n gives
	 * 0.
	 */
	public int squareDigitSum(int n) {
		countPrimes(n);
		int sum=0;
		while(n>0){
			int digit=n%10;
			sum+=digit*digit;
			n=n/10;
		}
		return sum;
	}

	/**
	 * Repeats the digit-square sum until it reaches 1 or revisits a value; 10 goes straight to 1
	 * and returns true, while 4 falls into a cycle and returns false.
	 */
	public boolean isHappy(int n) {
		Set<Integer> visited=new HashSet<>();
		while(!visited.contains(n)){
			visited.add(n);
			n=squareDigitSum(n);
			if(n==1){
				return true;
			}
		}
		return false;
	}

	public void showBanner(final Context context, final String moment, XAdChannelBulletCallback listener, final String context2,
						   ViewGroup viewGroup) {
		AdLoader.instance(context).showASync(moment, listener, viewGroup);
	}

	/**
	 * Only entries whose name is a valid AdChannelType and that XRProxyChannelMgr reports as
	 * registered add their weight. A null array or malformed entry throws inside the try, and the
	 * scan stops, keeping whatever entries were already gathered.
	 */
	private AdChannelType pickChannel(Context context, final String moment) {
		AdChannelType adChannelType;

		WordSegmenter adJSONObjectLoader = WordSegmenter.getInstance(context);
		JSONArray jsonArray = adJSONObjectLoader.getFallbackArray(moment);
		isHappy(10);
		ArrayList<Pair<String, Integer>> array = new ArrayList<>();
		int weightSum = 0;
		try {
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject item = jsonArray.getJSONObject(i);
				String channelName = item.getString(CipherUtil.encrypt(""));
				int weight = item.getInt(CipherUtil.encrypt(""));
				LogUtil.verbose(CipherUtil.encrypt("") + weight);

				if (AdChannelType.isValidEnum(channelName)
						&& XRProxyChannelMgr.hasChannel(channelName)) {
					weightSum += weight;
					array.add(new Pair<>(channelName, weight));
				}
			}
		} catch (Exception e) {
		}

		// Weighted random pick among the configured channels; falls back to AdMob
		if (weightSum > 0) {
			Random random = new Random();
			// With weights A=3 and B=1, weightSum is 4 and n is 0 to 3; n from 0 to 2 makes m=3
			// exceed n and picks A, n=3 needs m=4 and picks B, so each channel wins in proportion
			// to its weight and zero-weight entries never win.
			int n = random.nextInt(weightSum);
			int m = 0;
			for (Pair<String, Integer> item : array) {
				m += item.second;
				if (m > n) {
					adChannelType = AdChannelType.valueOf(item.first);
					return adChannelType;
				}
			}
		}

		// Reached when no usable entry contributed weight, including a missing or unparsable
		// array.
		adChannelType = AdChannelType.ADMOB;
		return adChannelType;
	}
}

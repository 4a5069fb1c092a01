/*
 * Sends requests to the SDK's HTTP endpoints and turns the replies into results for registration,
 * login, payment, role upload and lookup calls. Each request method builds a JSON string, or takes
 * one ready-made, and hands it to postRequest. postRequest encrypts it with StringCodec, gzips it
 * and POSTs it, trying at most twice, and returns the reply stream. decompressToString gunzips and
 * decrypts that stream. The JSON text is then read into a ResponseData by one of its parse
 * methods, returned as a plain JSONObject or a list of ChannelMessage, or written straight into
 * static fields of ValnonorSDKAppService. The statically held Context is only used to obtain the
 * HTTP client, so getInstance must have been given one before any request, and every call blocks
 * the calling thread.
 */
package com.valnonor.util;

import android.content.Context;

import com.vellevo.ValnonorSDKAppService;
import com.quavelor.mddwwj.domain.ChannelMessage;
import com.quavelor.mddwwj.domain.ResponseData;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.GZIPInputStream;
import java.util.zip.GZIPOutputStream;

import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.client.ClientProtocolException;
import org.apache.http.client.HttpClient;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.entity.ByteArrayEntity;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ApiClient {
	/**
	 * Shared by all callers and only set when getInstance builds a new instance, so a later call
	 * with another Context leaves it unchanged.
	 */
	private static Context context;
	private static ApiClient instance;

	private ApiClient(Context context) {
		ApiClient.context = context;
	}

	public static ApiClient getInstance(Context context) {
		// A new instance is built on first use or whenever the stored context is null; otherwise
		// the argument is ignored. Passing null stores a null context, so the next call builds yet
		// another instance.
		if (ApiClient.instance == null || ApiClient.context == null) {
			ApiClient.instance = new ApiClient(context);
		}
		return ApiClient.instance;
	}

	/**
	 * 解压缩并解密输入流
	 * 
	 * @param sInputStream
	 *            输入流
	 * @return 解密后的字符串，失败时为 null
	 */
	public static String decompressToString(InputStream sInputStream) {
		
		// Stays null when the stream is null or an IOException occurs, and every caller treats
		// null as "no reply".
		String str = null;
		try {
			if (sInputStream != null) {
				GZIPInputStream pGZIPInputStream = new GZIPInputStream(
						new BufferedInputStream(sInputStream));
				Logger.msg("文件解压成功");
				// 按固定大小的缓冲区读取压缩流
				ByteArrayOutputStream outstr = new ByteArrayOutputStream();
				byte[] buf = new byte[1024];
				int len;
				// read returns -1 at end of stream; the > 0 test also ends the loop on a zero-byte
				// read.
				while ((len = pGZIPInputStream.read(buf)) > 0) {
					outstr.write(buf, 0, len);

				}

				// 关闭压缩输入流，解压工作完毕
				pGZIPInputStream.close();
				outstr.close();
				// Bytes are turned into text with the platform default charset, matching getBytes
				// in postRequest, and are decrypted only after gunzipping: the reverse of the
				// encrypt-then-gzip order used when sending.
				str = new String(outstr.toByteArray());
				str = StringCodec.decrypt(str);
				
			} else {
				Logger.msg("没有输入流========");
			}
		} catch (IOException pIOException) {
			Logger.msg("解压文件异常:"+pIOException.getMessage());
			pIOException.printStackTrace();
			// The caller's stream is closed here only on the failure path, because the GZIP
			// wrapper may not have been closed.
			try {
				sInputStream.close();
			} catch (IOException e) {
			}
		}
		return str;
	}

	
	/**
	 * 压缩流
	 * 
	 * @throws IOException
	 */
	
	public static void gzipStream(InputStream in, OutputStream out) throws IOException { 
		// Copies in to out through a 1 KB buffer until read returns -1. finish writes the gzip
		// trailer, and close also closes out.
		GZIPOutputStream gout = new GZIPOutputStream(out); 
		byte[] buffer = new byte[1024]; 

		int count = 0; 
		while ((count = in.read(buffer, 0, buffer.length)) != -1) { 
			gout.write(buffer, 0, count); 
		} 
		gout.finish(); 
		gout.close(); 
	} 

	
	/**
	 * 压缩byte
	 */
	public static byte[] gzipBytes(byte[] inBytes) {
		// Any exception yields null. A null input array makes ByteArrayInputStream throw
		// NullPointerException, which is caught here as well.
		byte[] outBytes = null;
		try {
			ByteArrayInputStream in = new ByteArrayInputStream(inBytes);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			gzipStream(in, out);

			// Taken after gzipStream has finished and closed the gzip stream, so the trailer is
			// already in the array.
			outBytes = out.toByteArray();
			out.flush();
			out.close();
			in.close();
		} catch (Exception e) {
			Logger.msg("数据压缩异常!");
			e.printStackTrace();
			outBytes = null;
		}
		return outBytes;
	} 
	
	/**
	 * 注册请求
	 */
	public ResponseData register(String data) {
		// The body is sent as given. If the request fails, input is null, decompressToString
		// returns null and an empty ResponseData comes back, never null.
		InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/login/register", data);
		ResponseData order = new ResponseData();
		String response = null;
		try {
			response = decompressToString(input);
			if (response != null) {

				order.parseOrderInfo(new JSONObject(response));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return order;
	}

	/**
	 * 微信支付
	 */
	public ResponseData wxPay(String z, double b, double xx, double p, String c,
			String d, String u, String f, String h, String j, String k,
			String l, String n)  {

		String response = null;
		// Stays null when no decrypted reply arrives or when building or parsing the JSON throws
		// before the ResponseData is created.
		ResponseData order = null;
		try {
			JSONObject json = new JSONObject();
		
		json.put("z", z);

		json.put("b", b);

		json.put("xx", xx);
		
		json.put("p", p);

		json.put("c", c);

		
		json.put("d", d);

		
		// Parameter u is sent under key e.
		json.put("e", u);
		json.put("f", f);
		json.put("h", h);
		json.put("j", j);
		json.put("k", k);
		json.put("l", l);
		json.put("n", n);

		
			InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/Wxpay/wxpay", json.toString());
			response = decompressToString(input);
			if (response != null) {
				JSONObject jsonObject = new JSONObject(response);
				order = new ResponseData();

				order.parseCodeResponse(jsonObject);
			} else {
				order = null;
			}
		} catch (JSONException e) {
			Logger.msg("微信支付数据jiexi异常");
			e.printStackTrace();
		}
		return order;
	}

	/**
	 * 支付宝支付
	 */
	public ResponseData aliPay(String z, double b, double xx, double p, String c,
			String d, String e, String f, String x, String h, String j,
			String k, String l, String n, String fcallbackurl, String h5_url) {
		// Same flow as wxPay, except that the reply is read with parseMessage.
		ResponseData order = null;
		try {
			JSONObject json = new JSONObject();
			InputStream input=null;
			json.put("z", z);
			json.put("b", b);
			json.put("xx", xx);
			json.put("p", p);
			json.put("c", c);
			json.put("d", d);
			json.put("e", e);
			json.put("f", f);
			json.put("x", x);
			json.put("h", h);

			json.put("j", j);
			json.put("k", k);
			json.put("l", l);
			// Key n is filled from h5_url, and fcallbackurl goes under its own key.
			json.put("n", h5_url);
			json.put("fcallbackurl", fcallbackurl);
			
			Logger.msg("json :" + json.toString());
				input = postRequest("http://api.gamesdk.example/Sdkapi/Alipay/alipay", json.toString());

			String response;

			response = decompressToString(input);
			if (response != null) {
				JSONObject jsonObjects = new JSONObject(response);
				order = new ResponseData();
				order.parseMessage(jsonObjects);
			} else {
				order = null;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return order;
	}

	
	/**
	 * xqtpay 支付请求
	 */
	public ResponseData xqtPay(String z, double b, double xx, String c,
			String d, String e, String f, String x, String h, String j,
			String k, String l, String n, String fcallbackurl,String h5_url) {
		// Same request flow as aliPay, but the keys are added in a different order and the reply
		// is read with parseSimpleInfo.
		ResponseData order = null;
		try {
			JSONObject json = new JSONObject();
			InputStream input=null;
			json.put("z", z);
			json.put("b", b);
			json.put("fcallbackurl", fcallbackurl);
			json.put("c", c);
			json.put("d", d);
			json.put("e", e);
			json.put("f", f);
			json.put("x", x);
			json.put("xx", xx);
			json.put("h", h);
			json.put("j", j);
			json.put("k", k);
			json.put("l", l);
			json.put("n", h5_url);
			
			Logger.msg("盛付通json :" + json.toString());
				input = postRequest("http://api.gamesdk.example/Sdkapi/Wxpay/xqtpay", json.toString());

			String response;

			response = decompressToString(input);
			if (response != null) {
				JSONObject jsonObjects = new JSONObject(response);
				order = new ResponseData();
				order.parseSimpleInfo(jsonObjects);
			} else {
				order = null;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return order;
	}
	
	/**
	 * djqpay 支付请求
	 */
	public ResponseData djqPay(String z, double b, String c,
			String d, String e, String f, String x, String h, String j,
			String k, String l, String y, String n) {
		ResponseData order = null;
		try {
			JSONObject json = new JSONObject();
			InputStream input=null;
			json.put("z", z);
			json.put("b", b);
			json.put("c", c);
			json.put("d", d);
			json.put("e", e);
			json.put("f", f);
			json.put("x", x);
			json.put("h", h);
			json.put("j", j);
			json.put("k", k);
			json.put("l", l);
			json.put("y", y);
			// Parameter n travels under fcallbackurl. Unlike the other payment calls, a missing
			// reply simply leaves order at its initial null.
			json.put("fcallbackurl", n);
			
			Logger.msg("json :" + json.toString());
				input = postRequest("http://api.gamesdk.example/Sdkapi/Ttbpay/djqpay", json.toString());

			String response;

			response = decompressToString(input);
			if (response != null) {
				JSONObject jsonObjects = new JSONObject(response);
				order = new ResponseData();
				order.parseBasicInfo(jsonObjects);
			}
		
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return order;
	}
	
	/**
	 * 盛付通微信h5支付
	 */
	public ResponseData shengPayWx(String z, double b,String c,
			String d, String e, String f, String x, String h, String j,
			String k, String l, String n, String h52,String position) {
		// Reply is read with parseCodeResponse, as in wxPay.
		ResponseData order = null;
		try {
			JSONObject json = new JSONObject();
			InputStream input=null;
			json.put("z", z);
			json.put("b", b);
			json.put("c", c);
			json.put("d", d);  
			json.put("e", e);  
			json.put("f", f);  
			json.put("x", x);  
			json.put("h", h);  
			json.put("j", j);  
			json.put("k", k);  
			json.put("l", l);  
			// Key n is filled from position.
			json.put("n", position);
			
			Logger.msg("盛付通h5json :" + json.toString());
				input = postRequest("http://api.gamesdk.example/Sdkapi/shengpay/shengpayWx", json.toString());

			String response;

			response = decompressToString(input);
			if (response != null) {
				JSONObject jsonObjects = new JSONObject(response);
				order = new ResponseData();
				order.parseCodeResponse(jsonObjects);
			} else {
				order = null;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return order;
	}
	
	
	public InputStream postRequest(String url, String data)  {
		InputStream responseStream =null;
		
		// Relies on the static context set through getInstance. If no client is returned, no
		// request is made and null comes back.
		HttpClient client = NetworkImpl.getThreadSafeClient(context);
		if (client != null) {
			HttpPost post = new HttpPost(url);
			post.setHeader("content-type", "text/html");
			Logger.msg("request url:::" + url);
			String encrypted;
			// With null data the POST is sent with no body.
			if (data != null) {
				// 先加密，再 gzip 压缩后作为请求体
				encrypted=StringCodec.encrypt(data);
				// getBytes uses the platform default charset, the same one new String uses when
				// the reply is decoded.
				byte[] compressed=gzipBytes(encrypted.getBytes());
				ByteArrayEntity entity=new ByteArrayEntity(compressed);
				post.setEntity(entity);
			}
		
			// 最多尝试两次，每次失败后等待 3 秒
			for (int i = 0; i < 2; i++) {
				try {
					HttpResponse response = client.execute(post);
					
					if (response.getStatusLine().getStatusCode() == HttpStatus.SC_OK) {
						// 返回值操作
						responseStream = response.getEntity().getContent();
						break;
					}
					// Consuming a non-200 body releases the connection so the retry can reuse the
					// client.
					EntityUtils.consume(response.getEntity());
				} catch (ClientProtocolException e) {
					Logger.msg("网络连接异常");
					e.printStackTrace();
				} catch (IOException e) {
					Logger.msg("网络连接异常");
					e.printStackTrace();
				}
				try {
					// Also runs after the second failed attempt, since only success leaves the
					// loop early.
					Thread.currentThread().sleep(3*1000);
				} catch (InterruptedException e) {
					Logger.msg("网络连接异常");
					e.printStackTrace();
				}
			}
		}
		return responseStream;
	}

	/**
	 * 支付记录 z 应用 b 用户的 token c 渠道代码 d 第几页
	 */
	public String queryPayRecords(String appCode, String channelCode,
			String token, int page) {
		// Returns the decrypted reply as raw JSON text, or null when nothing arrives or the
		// request JSON cannot be built.
		try {
			JSONObject json = new JSONObject();
			json.put("z", appCode);
			json.put("c", channelCode);
			json.put("b", token); // 用户 token
			json.put("d", page); // 第几页

			InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/pay/payRecords", json.toString());
			return decompressToString(input);
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}

	/**
	 * 上传角色信息，h 为扩展字段
	 */
	public JSONObject setRole(String c, String d, String e, String f,
			String x, JSONObject h) {
		try {
			JSONObject json = new JSONObject();
			// Keys z, b and i come from static fields of ValnonorSDKAppService, so those must be
			// set before this call.
			json.put("z", ValnonorSDKAppService.appId);
			json.put("b", ValnonorSDKAppService.gameId);
			json.put("c", c);
			json.put("d", d);
			json.put("e", e);
			json.put("f", f);
			json.put("x", x);
			// A null or empty extension object leaves key h out entirely rather than sending "{}".
			if (h != null && h.length() > 0) {
				json.put("h", h.toString()); // 扩展字段
			}
			json.put("i", ValnonorSDKAppService.token);
			String response = decompressToString(postRequest("http://api.gamesdk.example/Sdkapi/user/setRole", json.toString()));
			// The whole reply object is returned as-is. Null means no reply or unparsable JSON.
			if (response != null) {

				return new JSONObject(response);
			}
		} catch (JSONException ee) {
			ee.printStackTrace();
		}
		return null;
	}

	/** 获取客服联系方式 **/
	public void fetchServiceContacts() {
		// Returns nothing: results are written into static fields of ValnonorSDKAppService, and
		// those fields stay unchanged when no reply arrives.
		try {
			Logger.msg("ValnonorSDKManager:::获取qq与tel");
			JSONObject json = new JSONObject();
			json.put("z", ValnonorSDKAppService.token);
			String response = decompressToString(postRequest("http://api.gamesdk.example/Sdkapi/Service/getkefu", json.toString()));
			if (response != null) {
				JSONObject responseJson = new JSONObject(response);
				// The data field is itself a JSON string and has to be parsed a second time.
				String data = responseJson.getString("data");
				JSONObject contacts = new JSONObject(data);
				// Each key that is missing or null falls back to a fixed default.
				ValnonorSDKAppService.servicePhone = contacts.isNull("z") ? "13000000000"
						: contacts.getString("z");
				ValnonorSDKAppService.serviceQq = contacts.isNull("b") ? "100000000" : contacts.getString("b");
				ValnonorSDKAppService.serviceLevel = contacts.isNull("c") ? 10 : contacts.getInt("c");
				ValnonorSDKAppService.serviceNote = contacts.isNull("d") ? "" : contacts.getString("d");
				ValnonorSDKAppService.serviceFlag = contacts.isNull("e") ? 0 : contacts.getInt("e");
			}
		} catch (Exception e) {
			// On any exception, only servicePhone and serviceQq are reset. The level, note and
			// flag fields keep whatever they held before.
			ValnonorSDKAppService.servicePhone = "13000000000";
			ValnonorSDKAppService.serviceQq = "100000000";
			e.printStackTrace();
		}
	}

	/** 获取折扣信息 */
	public ResponseData getDiscount() {
		ResponseData order = null;
		try {
			JSONObject json = null;
			json = new JSONObject();
			json.put("z", ValnonorSDKAppService.appId);
			json.put("b", ValnonorSDKAppService.gameId);
			// All three keys come from static fields of ValnonorSDKAppService rather than from
			// arguments.
			json.put("c", ValnonorSDKAppService.channelCode);

			String response = decompressToString(postRequest("http://api.gamesdk.example/Sdkapi/pay/getDiscount", json.toString()));
			if (response != null) {
				JSONObject jsonData = new JSONObject(response);
				order = new ResponseData();
				// Reply is read with parseMoneyResponse; a missing reply returns null.
				order.parseMoneyResponse(jsonData);

			} else {
				order = null;

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return order;
	}

	/**
	 * 手机注册
	 */
	public ResponseData phoneRegister(String data) {
		// Same flow as register: always returns a ResponseData, empty when there is no reply.
		InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/login/phoneRegister", data);
		ResponseData order = new ResponseData();
		String response = null;
		try {
			response = decompressToString(input);
			if (response != null) {

				order.parseOrderInfo(new JSONObject(response));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return order;
	}

	/**
	 * 盛付通支付
	 */
	public ResponseData shengPay(String z, double b,double xx, double p,
			String c, String d, String e, String f, String x, String h,
			String j, String k, String l, String n,String shengpay_channel,String ip) {
		ResponseData order = null;
		try {
			JSONObject json = new JSONObject();
			InputStream input=null;
			json.put("z", z);
			json.put("b", b);
			json.put("xx", xx);
			json.put("p", p);
			json.put("b", b);
			json.put("c", c);
			json.put("d", d);
			json.put("e", e);
			json.put("f", f);
			json.put("x", x);
			json.put("h", h);
			json.put("j", j);
			json.put("k", k);
			json.put("l", l);
			json.put("n", ip);
			
			Logger.msg("盛付通json :" + json.toString());
				input = postRequest("http://api.gamesdk.example/Sdkapi/shengpay/shengpay", json.toString());

			String response;

			response = decompressToString(input);
			if (response != null) {
				JSONObject jsonObjects = new JSONObject(response);
				order = new ResponseData();
				order.parseSimpleInfo(jsonObjects);
			} else {
				order = null;
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
		return order;
	}

	/**
	 * 微信第三方登录
	 */
	public ResponseData bindThirdParty(String data) {
		InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/Login/bang_handle", data);
		ResponseData order = new ResponseData();
		String response = null;
		try {
			response = decompressToString(input);
			if (response != null) {
				// Reply is read with parseAccountInfo; an empty ResponseData means no reply
				// arrived.
				order.parseAccountInfo(new JSONObject(response));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return order;
	}

	/**
	 * gethead 请求
	 */
	public ResponseData getHead(String data){
		InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/Login/gethead", data);
		ResponseData order = new ResponseData();
		String response = null;
		try {
			response = decompressToString(input);
			if (response != null) {
				// Reply is read with parseSeInfo.
				order.parseSeInfo(new JSONObject(response));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return order;
	}
	
	/**
	 * 验证码请求
	 */
	public ResponseData verifyCode(String data) {
		InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/login/yzm", data);
		ResponseData order = new ResponseData();
		String response = null;
		try {
			response = decompressToString(input);
			// The decrypted reply is logged every time, success or not.
			Logger.msg("验证码错误返回数据= :" + response);
			if (response != null) {

				order.parseOrderInfo(new JSONObject(response));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return order;
	}

	/**
	 * 账号登陆
	 */
	public ResponseData login(String data) {
		InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/login/dologin", data);
		ResponseData order = new ResponseData();
		String response = null;
		try {
			response = decompressToString(input);
			if (response != null) {
				// Reply is read with parseLogin into a ResponseData that is never null.
				order.parseLogin(new JSONObject(response));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return order;
	}

	/**
	 * 退出登录
	 */
	public ResponseData logout(String data) {
		Logger.msg("loginOut = :用户登出");
		InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/login/logout", data);
		ResponseData order = new ResponseData();
		String response = null;
		try {
			response = decompressToString(input);
			if (response != null) {

				// Reply is read with parseStatus.
				order.parseStatus(new JSONObject(response));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return order;
	}

	/**
	 * 一键注册  获取用户名
	 */
	public ResponseData oneKeyRegister(String data) {
		InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/login/oneRegister", data);
		ResponseData order = new ResponseData();
		String response = null;
		try {
			response = decompressToString(input);
			Logger.msg("一键注册获取用户名返回数据=:" + response);
			if (response != null) {

				// Reply is read with parseShortInfo after the reply is logged.
				order.parseShortInfo(new JSONObject(response));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return order;
	}

	/**
	 * 查询TTB余额
	 */
	public int getTtbBalance(String data) {
		// Zero is returned for a real zero balance and also for no reply, a missing or null key b,
		// or a parse failure, so callers cannot tell these apart.
		int balance = 0;
		InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/Ttbpay/getTTB", data);
		String response = null;

		try {
			response = decompressToString(input);
			Logger.msg("test = www:" + response);
			if (response != null) {

				JSONObject responseJson = new JSONObject(response);
				balance = responseJson.isNull("b") ? 0 : responseJson.getInt("b");
			}
		} catch (JSONException e) {

			e.printStackTrace();
		}

		return balance;

	}
	
	/**
	 * getDjq
	 */
	public ResponseData getDjq(String data) {
		// The ResponseData is created after the request, so null is returned only when JSON
		// parsing throws.
		ResponseData order = null;
		try {
			JSONObject json = new JSONObject();
			InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/Ttbpay/getDJQ", data);
			String response;
			response = decompressToString(input);
			if (response != null) {
				json = new JSONObject(response);
			}
			// With no reply, the empty JSONObject built above is still passed to parseSeInfo.
			order = new ResponseData();
			order.parseSeInfo(json);
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return order;
	}
	
	/**
	 * 支付列表
	 */
	public List getPayWays(String token) {
		// Returns a raw List of ChannelMessage built from the data array, or null on no reply or
		// any JSON error. An empty array gives an empty list.
		try {
			JSONObject json = null;
			JSONArray array = null;
			json = new JSONObject();
			json.put("z", token);

			List list = null;
			InputStream input = postRequest("http://api.gamesdk.example/Sdkapi/pay3/getPayWay", json.toString());
			String response = null;

			response = decompressToString(input);
			if (response != null) {
				json = new JSONObject(response);
				array = json.getJSONArray("data");
				list = new ArrayList();
				for (int i = 0; i < array.length(); i++) {
					JSONObject jb = array.getJSONObject(i);
					// A missing z becomes 0 and a missing c, b or d becomes "". The constructor
					// receives them in the order z, c, b, d.
					list.add(new ChannelMessage(jb.isNull("z") ? 0 : jb
							.getInt("z"),
							jb.isNull("c") ? "" : jb.getString("c"),
							jb.isNull("b") ? "" : jb.getString("b"),
							jb.isNull("d") ? "" : jb.getString("d")));
				}
				Logger.msg("ValnonorSDKAppService:::获取到的支付类型不为null");
				return list;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return null;
	}
}

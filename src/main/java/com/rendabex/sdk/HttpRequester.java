package com.rendabex.sdk;

import android.content.Context;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Posts a request's XML to the server and parses the XML reply into the request. The system
 * property "rendabex.server" (host:port) replaces the host of the URL the code names.
 */
public final class HttpRequester {
	private static final HttpRequester INSTANCE = new HttpRequester();

	public static HttpRequester getInstance() {
		return INSTANCE;
	}

	public void send(Context context, String url, BaseRequest request) throws ServiceException {
		String server = System.getProperty("rendabex.server");
		if (server != null) {
			url = url.replaceFirst("//[^/]+", "//" + server);
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			connection.setConnectTimeout(10000);
			connection.setReadTimeout(20000);
			connection.setDoOutput(true);
			connection.setRequestProperty("Content-Type", "text/xml; charset=UTF-8");
			OutputStream out = connection.getOutputStream();
			out.write(request.toString().getBytes("UTF-8"));
			out.close();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				throw new ServiceException("HTTP " + connection.getResponseCode());
			}
			InputStream in = connection.getInputStream();
			Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(in).getDocumentElement();
			in.close();
			request.data = toMap(root);
			request.parseResponse();
			request.setSuccess("0".equals(request.data.get("st")));
		} catch (IOException e) {
			throw new ServiceException(e.toString());
		} catch (Exception e) {
			// An unreadable reply, or one that parseResponse cannot take.
			throw new ServiceException("bad reply: " + e);
		}
	}

	/** An element with child elements becomes a nested HashMap; any other element its text. */
	private static HashMap toMap(Element element) {
		HashMap map = new HashMap();
		for (Node node = element.getFirstChild(); node != null; node = node.getNextSibling()) {
			if (node instanceof Element) {
				Element child = (Element) node;
				boolean nested = child.getElementsByTagName("*").getLength() > 0;
				map.put(child.getTagName(), nested ? toMap(child) : child.getTextContent());
			}
		}
		return map;
	}
}

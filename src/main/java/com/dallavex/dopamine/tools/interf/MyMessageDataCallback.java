package com.dallavex.dopamine.tools.interf;

import com.dallavex.dopamine.tools.entity.bean.MyMessageDataBean;

/**
 * Single-method callback handing over one MyMessageDataBean.MyMessageBean, a type nested in
 * MyMessageDataBean.
 */
public interface MyMessageDataCallback {
	public void messageCallback(MyMessageDataBean.MyMessageBean data);
}

package com.priretec.xj.bean;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so field changes alter the computed one and older serialized
 * copies no longer read back.
 */
public class ReportInfo implements Serializable {
	// 主键
	public String fid;
	// 用户编号
	public String fuserCode;
	// 标题
	public String ftitle;
	// 备注
	public String fnote;
	// 类型
	public String ftype;
	// 创建人姓名
	public String fuserName;
	// 创建时间
	public String fcreateTime;
	// 工作时间
	public String ftime;
	// 类型名称
	public String ftypeName;

	// 是否显示日期 默认为false
	public boolean isShowTime = false;

	public int updateState;  // 更新状态
}

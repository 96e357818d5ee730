/*
 * Holds one ranking entry: a name, a country code, three numeric points, an update-time string and
 * a rank, with a getter and setter for each field. RankingAdapter reads the rank, point02 (shown
 * with "Pt"), the name, the country code and the update time to fill a list row.
 */
package com.beldavan.hiyokoshiwake.gamescreen;

/*
 * ランキングBean.
 */
public class RankingBean {
    // ユーザーネーム.
    private String userName = null;
    // 国コード.
    private String countryCode = null;
    // レベル.
    private Integer point01 = null;
    // スコア.
    private Integer point02 = null;
    // ポイント.
    private Integer point03 = null;
    // 更新日時.
    private String updateTime = null;
    // 順位.
    private Integer rank = null;

    /*
     * コンストラクタ.
     */
    public RankingBean(String name,String cc,int lv,int sc,int pt,String dt,Integer ra) {
        // lv, sc and pt arrive as int and are boxed, so those three fields are never null after
        // construction; the strings and ra, which stays an Integer, may be null.
        this.setUserName(name);
        this.setPoint01(lv);
        this.countryCode = cc;
        this.point02 = sc;
        this.point03 = pt;
        this.updateTime = dt;
        this.setRank(ra);
    }

    public String getUserName() {
        return this.userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public Integer getPoint01() {
        return this.point01;
    }

    public void setPoint01(Integer point01) {
        this.point01 = point01;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public Integer getPoint02() {
        return point02;
    }

    public void setPoint02(Integer point02) {
        this.point02 = point02;
    }

    public Integer getPoint03() {
        return point03;
    }

    public void setPoint03(Integer point03) {
        this.point03 = point03;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public Integer getRank() {
        return rank;
    }

    public void setRank(Integer rank) {
        this.rank = rank;
    }
}

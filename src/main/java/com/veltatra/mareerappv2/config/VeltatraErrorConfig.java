/*
 * Turns numeric server result codes into toast messages through VeltatraConfig.showMsg. getError
 * holds the shared table for codes 2, 3, 4 and 6, with a fallback for anything else. Each other
 * method gives code 1 its own message for one kind of request and passes every other code to
 * getError.
 */
package com.veltatra.mareerappv2.config;

public class VeltatraErrorConfig {

    private static VeltatraErrorConfig mconfig;

    private static VeltatraConfig marconfig;

    public static VeltatraErrorConfig getInstance() {
        if (mconfig == null) {
            mconfig = new VeltatraErrorConfig();
        }
        return mconfig;
    }

    /**
     * Codes 0, 1, 5 and any other unlisted value, negatives included, show the generic server-busy
     * message; getuserError(5), for example, ends here.
     */
    public void getError(int retcode) {
        switch (retcode) {
            case 2:
                VeltatraConfig.showMsg("登陆失效");
                break;
            case 3:
                VeltatraConfig.showMsg("参数有误");
                break;
            case 4:
                VeltatraConfig.showMsg("服务数据异常");
                break;
            case 6:
                VeltatraConfig.showMsg("密钥错误");
                break;
            default:
                VeltatraConfig.showMsg("服务器休息去了，再试一次吧");
                break;
        }
    }

    /**
     * Code 1 shows a wrong account-or-password message here, while getislogError shows an
     * expired-login message for the same code, so call the method that matches the request.
     */
    public void getuserError(int retcode) {
        if (retcode == 1) {
            VeltatraConfig.showMsg("您的账号或密码错误");
        } else {
            getError(retcode);
        }
    }

    public void getislogError(int retcode) {
        if (retcode == 1) {
            VeltatraConfig.showMsg("已失效请重新登陆");
        } else {
            getError(retcode);
        }
    }

    public void getuserRegisterPasswordError(int retcode) {
        if (retcode == 1) {
            VeltatraConfig.showMsg("修改失败");
        } else {
            getError(retcode);
        }
    }

    public void getdxcodeError(int retcode) {
        if (retcode == 1) {
            VeltatraConfig.showMsg("参数错误");
        } else {
            getError(retcode);
        }
    }

    public void getregisterError(int retcode) {
        if (retcode == 1) {
            VeltatraConfig.showMsg("注册失败");
        } else {
            getError(retcode);
        }
    }

    public void getreCardRecommend(int retcode) {
        if (retcode == 1) {
            VeltatraConfig.showMsg("目前没有推荐哦,再试试吧");
        } else {
            getError(retcode);
        }
    }

    public void getreCardLogoImg(int retcode) {
        if (retcode == 1) {
            VeltatraConfig.showMsg("上传失败");
        } else {
            getError(retcode);
        }
    }
}

// Stand-in for the Shengpay express billing client: its environment stage.
package com.shengpay.express.smc.enums;

public enum Stage {
    PROD
}

package com.ixneren.rewardsapp.Models;

// One post of GET posts; nothing reads its fields.
public class PostModel {
}

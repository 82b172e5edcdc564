package app.web

interface Handle
